#!/usr/bin/env bash
# Part of the Maven build (generate-sources). Maven puts no AAR on a class path: this unpacks
# the AARs that maven-dependency-plugin copied into target/aar, puts their classes into
# target/classes (target/test-classes for those under target/aar/test), and links their res and
# assets with the app's through Debian's aapt. That writes R.java for the app and for each
# library package, and target/resources.ap_, which Robolectric reads (test_config.properties).
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aar=$target/aar
framework=/usr/share/android-framework-res/framework-res.apk
res=(-S "$base/src/main/res")
packages=()
mkdir -p "$target/assets"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$target/assets/"

unpack() { # $1 AAR file, $2 classes folder
  local dir=$aar/unpacked/$(basename "$1" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && (cd "$dir" && jar xf "$1")
  fi
  mkdir -p "$2"
  if [ ! -f "$2/.aar-$(basename "$1")" ]; then
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$2" && jar xf "$jar" && rm -rf META-INF)
    done
    touch "$2/.aar-$(basename "$1")"
  fi
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$target/assets/"
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
}

for f in "$aar"/*.aar; do unpack "$f" "$target/classes"; done
for f in "$aar"/test/*.aar; do unpack "$f" "$target/test-classes"; done

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${res[@]}" -A "$target/assets" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
