#!/usr/bin/env bash
# Unpacks the AAR dependencies, puts their classes beside the project's, and builds R and the resource table with aapt.
set -euo pipefail
cd "$(dirname "$0")"
t=target; res=(-S src/main/res); pkgs=()
mkdir -p $t/classes
for aar in $t/aar/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $t/classes
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -rf $t/classes/META-INF; mkdir -p $t/generated-sources/r $t/res
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --custom-package com.tvge.iptvstore.com \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/res/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.tvge.iptvstore.com\n' \
  "$PWD/$t/res/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $t/res/test_config.properties
