#!/usr/bin/env bash
# Puts the classes of the AARs that Maven copied under target/aars on the class path
# (target/classes, or target/test-classes for test-only ones) and builds R and the
# resource apk with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/unpacked $t/classes $t/test-classes $t/generated-sources/r
res=(); pkgs=()
for aar in $t/aars/test/*.aar; do
  name=$(basename "$aar" .aar); dir=$t/unpacked/$name
  rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
  out=$t/test-classes
  if [ -f "$t/aars/main/$name.aar" ]; then
    out=$t/classes
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    [ -s "$dir/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/resources.ap_
