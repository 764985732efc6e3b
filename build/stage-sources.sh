#!/usr/bin/env bash
# stage-sources.sh SRC LIST OUT [CLASSES]
# Copies the source tree SRC to OUT, leaving out the files that LIST names (paths relative to SRC, one a line,
# '#' starts a comment): the files not yet in the build. Both kotlinc and javac compile OUT. CLASSES, the compiler
# output, is emptied so that no class of a file now left out stays on the class path.
set -euo pipefail
src=$1; list=$2; out=$3; classes=${4:-}
mkdir -p "$out"
rsync -a --delete --delete-excluded --exclude-from=<(sed -e 's/#.*//' -e '/^[[:space:]]*$/d' -e 's#^#/#' "$list") "$src/" "$out/"
[ -z "$classes" ] || rm -rf "$classes"
