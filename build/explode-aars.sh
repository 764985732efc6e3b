#!/usr/bin/env bash
# explode-aars.sh LIST OUT_DIR [CLASSES_DIR]
# Unzips each AAR named in LIST (the output of dependency:list) into OUT_DIR/<group>.<file>, sanitizes its res/
# for Debian's aapt, and, with CLASSES_DIR, merges its classes.jar and libs/*.jar there. Prints each folder.
# With JETIFY_CP (a file holding Jetifier's class path), the classes.jar of each AAR listed in jetify-aars.txt
# (group:artifact, libraries that still name android.support) is rewritten to AndroidX first.
set -euo pipefail
list=$1; out=$2; classes=${3:-}
here=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$out"
grep -E '^\s+\S+:aar:.*\.aar\s*$' "$list" | while read -r line; do
  path=/${line#*:/}
  group=${line%%:*}; group=${group//[[:space:]]/}
  name="$group.$(basename "$path" .aar)"
  d="$out/$name"
  if [ ! -f "$d/.exploded" ] || [ "$path" -nt "$d/.exploded" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$path" -d "$d"
    bash "$here/sanitize-res.sh" "$d/res"
    ga=$(echo "$line" | awk -F: '{gsub(/[[:space:]]/, "", $1); print $1 ":" $2}')
    if [ -n "${JETIFY_CP:-}" ] && grep -qx "$ga" "$here/jetify-aars.txt"; then
      java -cp "$(cat "$JETIFY_CP")" "$here/Jetify.java" "$d/classes.jar" "$d/classes-jetified.jar"
      mv "$d/classes-jetified.jar" "$d/classes.jar"
    fi
    touch "$d/.exploded"
  fi
  if [ -n "$classes" ]; then
    mkdir -p "$classes"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$classes" -x 'META-INF/*.kotlin_module' ; fi
      # Kotlin finds a library's top-level functions through its module file; many share a name
      # (main.kotlin_module), so each is kept under its AAR's name.
      if [ -f "$j" ]; then
        for m in $(unzip -Z1 "$j" 'META-INF/*.kotlin_module' 2>/dev/null || true); do
          mkdir -p "$classes/META-INF"
          unzip -p "$j" "$m" > "$classes/META-INF/$name.$(basename "$j" .jar).$(basename "$m")"
        done
      fi
    done
  fi
  echo "$d"
done
if [ -n "$classes" ]; then rm -f "$classes/META-INF/MANIFEST.MF"; fi
