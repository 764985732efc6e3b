#!/usr/bin/env bash
# Runs Debian's aapt over the app's res/ and every AAR's res/: writes R.java for the app package, the other
# R packages the code imports and each library package, the resources apk, and the
# test_config.properties that Robolectric reads.
# Env: AAR_LIST MANIFEST RES_DIRS(':' list, highest priority first) ASSETS_DIR OUT PACKAGE MIN_SDK TARGET_SDK [R_PACKAGES]
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
gen=$OUT/generated-sources/aapt
testres=$OUT/generated-test-resources/aapt
rm -rf "$gen"; mkdir -p "$gen" "$testres/com/android/tools" "$OUT/aapt"
args=()
IFS=: read -ra own <<< "$RES_DIRS"
i=0
for r in "${own[@]}"; do
  [ -d "$r" ] || continue
  i=$((i+1)); copy="$OUT/aapt/res-$i"
  rm -rf "$copy"; cp -r "$r" "$copy"; bash "$here/sanitize-res.sh" "$copy"
  args+=(-S "$copy")
done
extra=()
while read -r d; do
  [ -n "$d" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ -f "$d/classes.jar" ] && \
     [ "$(unzip -p "$d/classes.jar" | grep -acF "${pkg//.//}/R\$")" -gt 0 ]; then
    extra+=("$pkg")
  fi
done < <(bash "$here/explode-aars.sh" "$AAR_LIST" "$OUT/aar")
assets=()
[ -d "${ASSETS_DIR:-/nonexistent}" ] && assets=(-A "$ASSETS_DIR")
if [ -n "${R_PACKAGES:-}" ]; then IFS=: read -ra more <<< "$R_PACKAGES"; extra=("${more[@]}" "${extra[@]}"); fi
extras_joined=$(IFS=:; echo "${extra[*]}")
cmd=(aapt package -f -m --auto-add-overlay --no-version-vectors
  -M "$MANIFEST" "${args[@]}" "${assets[@]}"
  -I "$FRAMEWORK"
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK"
  ${extras_joined:+--extra-packages "$extras_joined"}
  -J "$gen" --output-text-symbols "$OUT/aapt"
  -F "$OUT/aapt/resources.ap_")
printf '%q ' "${cmd[@]}" > "$OUT/aapt/aapt-command.txt"
if ! "${cmd[@]}" > "$OUT/aapt/aapt.log" 2>&1; then
  cat "$OUT/aapt/aapt.log" >&2; echo "aapt failed; command in $OUT/aapt/aapt-command.txt" >&2; exit 1
fi
python3 "$here/swap-types.py" "$OUT/aapt/resources.ap_" "$gen" "$OUT/aapt/R.txt" 1 4
cat > "$testres/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/aapt/resources.ap_
android_merged_assets=${ASSETS_DIR:-}
android_custom_package=$PACKAGE
PROPS
