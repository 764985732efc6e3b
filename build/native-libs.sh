#!/usr/bin/env bash
# native-libs.sh OUT: builds the stand-ins for the shared libraries that ZJViewerSdkImpl and WEBUrlEntity load
# (System.loadLibrary), so that the SDK's init runs as written under Robolectric. The codec libraries are empty;
# libbusiness holds AudioDevice's native side (build/native/business.c). Tests find them through java.library.path.
set -euo pipefail
out=$1; src=$(dirname "$0")/native
jdk=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$out"
: > "$out/empty.c"
for lib in x264 avcodec avdevice avfilter avformat avutil swresample swscale thirdparty; do
  gcc -shared -fPIC -o "$out/lib$lib.so" "$out/empty.c"
done
gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" -o "$out/libbusiness.so" "$src/business.c"
