#!/usr/bin/env bash
# Android build steps Maven has no plugin for (run by exec-maven-plugin in generate-sources):
# 1) unpack res/, AndroidManifest.xml and R.txt of every AAR copied by maven-dependency-plugin
#    into target/aar/{main,test}/<name>/ (their classes come from the android-libs modules);
# 2) resources with aapt2 (Debian package aapt) against the API 29 framework-res.apk: each AAR's res/ is
#    staged by prep_res.py (macros expanded, -v30+ folders and newer framework attrs dropped), compiled once
#    to a .flata, then linked with the app's res/ into target/resources.apk; app R.java (final ids) from
#    aapt2, library R.java (non-final) from each AAR's R.txt by gen_r.py;
# 3) Robolectric's com/android/tools/test_config.properties onto the test class path.
set -euo pipefail
base=$1; target=$2; pkg=$3; extra=${4:-}
extra_args=(); [ -n "$extra" ] && extra_args=(--extra-packages "$extra")
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
here=$(cd "$(dirname "$0")" && pwd)
for scope in main test; do
  for aar in "$target"/aar-files/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=$target/aar/$scope/$(basename "$aar" .aar)
    if [ ! -e "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -qo "$aar" 'res/*' 'AndroidManifest.xml' 'R.txt' 'assets/*' -d "$d" 2>/dev/null || true
      touch "$d/.done"
    fi
  done
done

gen=$target/generated-sources/r
rm -rf "$gen" "$target/assets"; mkdir -p "$gen" "$target/assets"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$target/assets/"
libr=()
flat=$target/res-flat; mkdir -p "$flat"
overlays=()
for d in "$target"/aar/main/* "$target"/aar/test/*; do
  [ -d "$d" ] || continue
  n=$(basename "$d")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
  [ -n "$p" ] && [ -s "$d/R.txt" ] && libr+=("$p=$d/R.txt")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    if [ ! -e "$flat/$n.flata" ] || [ "$d/.done" -nt "$flat/$n.flata" ]; then
      python3 "$here/prep_res.py" "$d/res" "$target/res-staged/$n"
      aapt2 compile --dir "$target/res-staged/$n" -o "$flat/$n.flata"
    fi
    overlays+=(-R "$flat/$n.flata")
  fi
done
rm -f "$target/app.flata"
aapt2 compile --dir "$base/src/main/res" -o "$target/app.flata"
# libraries first, the app last: a later overlay wins
aapt2 link -o "$target/resources.apk" -I "$FW" --manifest "$base/src/main/AndroidManifest.xml" \
  --auto-add-overlay "${overlays[@]}" -R "$target/app.flata" \
  --java "$gen" --custom-package "$pkg" "${extra_args[@]}" --output-text-symbols "$target/R.txt"
python3 "$here/gen_r.py" "$target/R.txt" "$gen" "${libr[@]}"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$target/assets
android_resource_apk=$target/resources.apk
android_custom_package=$pkg
PROPS
echo "android-prep: $(find "$gen" -name R.java | wc -l) R.java files"
