#!/usr/bin/env bash
# Unpacks the AARs in $1: their classes.jar and libs/*.jar into $2 (a class folder), and their
# manifest and res into $3/<aar>/, with the edits Debian's aapt (v1) needs on resources built for aapt2.
set -euo pipefail
aars=$1 classes=$2 res=$3
rm -rf "$classes" "$res"
mkdir -p "$classes" "$res"
tmp=$(mktemp -d)
trap 'rm -rf "$tmp"' EXIT
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  rm -rf "$tmp"/*
  unzip -q -o "$aar" -d "$tmp"
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
  done
  mkdir -p "$res/$name"
  cp "$tmp/AndroidManifest.xml" "$res/$name/"
  if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
    cp -r "$tmp/res" "$res/$name/res"
  fi
done
# aapt v1 edits: <id name=…/> as an id item; no format= on android: attrs; @id/ references declared.
find "$res" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
  -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+name="(android:[^"]*)"#<attr name="\1"#g'
find "$res" \( -path '*/res/layout*' -o -path '*/res/xml*' \) -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
