#!/usr/bin/env bash
# Puts each library AAR's classes on the class path (target/classes) and packs the libraries'
# resources with the app's through aapt2, which also writes R for the app and every library.
#   usage: android-resources.sh OUT_DIR CLASSES_DIR
set -euo pipefail
out=$1 classes=$2
app=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$out/flat" "$out/gen" "$out/lib"
mkdir -p "$out/flat" "$out/gen" "$out/lib" "$classes"
packages=() flats=()
for aar in "$out"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$out/lib/$name
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$out/flat/$name.flata"
    flats+=("$out/flat/$name.flata")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt2 compile --dir "$app/src/main/res" -o "$out/flat/app.flata"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -o "$out/resources.ap_" -I "$framework" --manifest "$app/src/main/AndroidManifest.xml" \
  --java "$out/gen" --auto-add-overlay --extra-packages "$extra" "${flats[@]}" -R "$out/flat/app.flata"
