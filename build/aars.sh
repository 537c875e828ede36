#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (one folder a scope), puts their classes on the
# class paths and has Debian's aapt make R for the app and for every library package.
set -eu
cd "$(dirname "$0")/.."
out=target/aar
rm -rf "$out" && mkdir -p "$out" target/classes target/test-classes target/generated-sources/r
res=(-S src/main/res)
pkgs=()
for scope in compile runtime test; do
  for aar in target/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    dir=$out/$scope/$(basename "$aar" .aar)
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    dest=target/classes
    if [ "$scope" = test ]; then dest=target/test-classes; fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qo "$jar" -d "$dest"; fi
    done
    if [ "$scope" = test ]; then continue; fi
    if [ -d "$dir/res" ]; then
      # aapt 10 does not know the short <id name=...> tag
      grep -rl '<id name=' "$dir/res" | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
      res+=(-S "$dir/res")
    fi
    pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J target/generated-sources/r -F target/app.ap_
