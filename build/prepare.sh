#!/usr/bin/env bash
# Run by Maven (generate-sources). Lays out what the compilers and Robolectric read:
#  1. target/build-src: src/main/java and stubs/ (outside code that no registry serves), less the
#     entries of build/excluded.txt (parts not yet in the build), one line a path from the repo root.
#  2. the AARs that the dependency plugin copied to target/aars: classes.jar (and libs/*.jar) into
#     target/classes, res/ into the resource link.
#  3. Debian's aapt links src/main/res with every AAR's res against framework-res.apk, writes R.java
#     for the app package, the packages of build/r-packages.txt and each AAR package into
#     target/build-src, and packs target/res.ap_ with test_config.properties for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
SRC=$T/build-src
rm -rf "$SRC" && mkdir -p "$SRC" $T/classes $T/test-classes/com/android/tools
cp -r src/main/java/. "$SRC"/
if [ -d stubs ]; then
  find stubs -type f \( -name '*.java' -o -name '*.kt' \) | while read -r f; do
    mkdir -p "$SRC/$(dirname "${f#stubs/}")"; cp "$f" "$SRC/${f#stubs/}"; done
fi
grep -v '^\s*\(#\|$\)' build/excluded.txt | while read -r p; do
  p=${p#src/main/java/}; p=${p#stubs/}; rm -rf "${SRC:?}/$p"; done

FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# AARs of build/jetify.txt are rewritten once from the support library to AndroidX (Jetifier).
grep -v '^\s*\(#\|$\)' build/jetify.txt | while read -r n; do
  for aar in $T/aars/"$n"-[0-9]*.aar; do
    [ -f "$aar" ] || continue
    [ "$(sha1sum < "$aar")" = "$(cat "${aar%.aar}.jetified" 2>/dev/null)" ] && continue
    java -cp "$T/jetifier/*" build/Jetify.java "$aar" "$aar.tmp" && mv "$aar.tmp" "$aar" && rm -rf "${aar%.aar}"
    sha1sum < "$aar" > "${aar%.aar}.jetified"
  done
done
res_args=() ; pkgs=()
for aar in $T/aars/*.aar; do
  d=${aar%.aar}
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    # aapt 1 refuses aapt2's <id name="x"/> in values files.
    if [ -d "$d/res" ]; then
      find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    fi
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/*' -d $T/classes
    # Kotlin finds top-level functions (androidx.core.view.isVisible …) through META-INF/*.kotlin_module.
    [ -f "$j" ] && { unzip -q -o "$j" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true; }
  done
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
while read -r p; do [ -n "$p" ] && pkgs+=("$p"); done < <(grep -v '^\s*\(#\|$\)' build/r-packages.txt)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$SRC" -M src/main/AndroidManifest.xml -S src/main/res \
  "${res_args[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) -I $FRAMEWORK --extra-packages "$extra" -F $T/res.ap_ >/dev/null
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/res.ap_
android_custom_package=com.braroto
PROPS
