#!/usr/bin/env bash
# Unpacks classes.jar and libs/*.jar of every AAR in $1 into the class folder $2 (Maven cannot put AARs on a class path).
set -euo pipefail
src=$1; out=$2; mkdir -p "$out"; stamp=$out/.aar-classes.done
for aar in "$src"/*.aar; do
  [ -e "$aar" ] || continue
  [ -e "$stamp" ] && [ ! "$aar" -nt "$stamp" ] && continue
  tmp=$(mktemp -d)
  unzip -qo "$aar" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
  for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d "$out"; done
  rm -rf "$tmp"
done
rm -f "$out/META-INF/MANIFEST.MF"; touch "$stamp"
