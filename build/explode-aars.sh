#!/usr/bin/env bash
# explode-aars.sh LIST OUT_DIR [CLASSES_DIR]
# Unzips each AAR named in LIST (the output of dependency:list) into OUT_DIR/<group>.<file>, sanitizes its res/
# for Debian's aapt, and, with CLASSES_DIR, merges its classes.jar and libs/*.jar there. Prints each folder.
set -euo pipefail
list=$1; out=$2; classes=${3:-}
mkdir -p "$out"
grep -E '^\s+\S+:aar:.*\.aar\s*$' "$list" | while read -r line; do
  path=/${line#*:/}
  group=${line%%:*}; group=${group//[[:space:]]/}
  name="$group.$(basename "$path" .aar)"
  d="$out/$name"
  if [ ! -f "$d/.exploded" ] || [ "$path" -nt "$d/.exploded" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$path" -d "$d"
    bash "$(dirname "$0")/sanitize-res.sh" "$d/res"
    touch "$d/.exploded"
  fi
  if [ -n "$classes" ]; then
    mkdir -p "$classes"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$classes" -x 'META-INF/*.kotlin_module' ; fi
    done
  fi
  echo "$d"
done
if [ -n "$classes" ]; then rm -f "$classes/META-INF/MANIFEST.MF"; fi
