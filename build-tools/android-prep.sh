#!/usr/bin/env bash
# Android build steps Maven has no plugin for (no Android SDK needed):
#  1. unpack each AAR (copied by maven-dependency-plugin) into <aar-dir>/<name>/
#  2. extract its classes.jar and libs/*.jar into <classes-dir> (target/classes), which is on
#     both the compile and the test class path
#  3. aapt (v1, Debian) -> R.java for the app package and every library package, and a binary
#     resources apk for Robolectric, from src/main/res + every AAR's res/
# usage: android-prep.sh <app-package> <aar-files> <aar-dir> <classes-dir> <r-dir> <resources-apk> <framework-res.apk> [<own-extra-packages, colon-separated>]
set -euo pipefail
pkg="$1"; aar_files="$2"; aar_dir="$3"; classes="$4"; r_dir="$5"; res_apk="$6"; fw="$7"; own_extra="${8:-}"
JAR="${JAVA_HOME:+$JAVA_HOME/bin/}jar"
# extract <zip> into the current directory: unzip if installed (fast), else the JDK's jar tool
xtract() { if command -v unzip >/dev/null; then unzip -q -o "$1"; else "$JAR" xf "$1"; fi; }
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw not found: apt-get install -y android-framework-res" >&2; exit 1; }
mkdir -p "$aar_dir" "$classes" "$r_dir" "$(dirname "$res_apk")"
abs() { (cd "$(dirname "$1")" && echo "$PWD/$(basename "$1")"); }
classes=$(abs "$classes")

# 1 + 2 (skipped for an AAR already unpacked from the same file)
shopt -s nullglob
for aar in "$aar_files"/*.aar; do
  name=$(basename "$aar" .aar); d="$aar_dir/$name"
  if [ -f "$d/.unpacked" ] && [ "$d/.unpacked" -nt "$aar" ]; then continue; fi
  rm -rf "$d"; mkdir -p "$d"
  aar_abs=$(abs "$aar")
  (cd "$d" && xtract "$aar_abs")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    j_abs=$(abs "$j")
    (cd "$classes" && xtract "$j_abs")
  done
  # aapt v1 does not know the aapt2-era <id name="x"/> tag in values: rewrite it to <item type="id">
  for f in "$d"/res/values*/*.xml; do
    if grep -qE '<id [^>]*/>' "$f"; then sed -i -E 's#<id ([^>]*[^/])\s*/>#<item type="id" \1/>#g' "$f"; fi
  done
  touch "$d/.unpacked"
done
rm -f "$classes/META-INF/MANIFEST.MF"

# 3. aapt: the app's res first (it wins), then every library's res as overlays.
# Skipped when the apk is newer than every input, so R.java keeps its timestamp and javac has
# nothing to recompile on a repeated build.
if [ -f "$res_apk" ] && [ -z "$(find src/main/AndroidManifest.xml src/main/res src/main/assets "$aar_files" \
      -newer "$res_apk" -print -quit 2>/dev/null)" ] && [ -n "$(ls -A "$r_dir" 2>/dev/null)" ]; then
  echo "android-prep: resources up to date"; exit 0
fi
res_args=()
[ -d src/main/res ] && res_args+=(-S src/main/res)
extra=()
# other packages of the app's own code that import their own R (io.rong.mcenter.R) get the same resources
if [ -n "$own_extra" ]; then IFS=: read -r -a extra <<< "$own_extra"; fi
for d in "$aar_dir"/*/; do
  d="${d%/}"
  [ -f "$d/AndroidManifest.xml" ] || continue
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  lib_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  # a library with a non-empty R.txt has code that reads <lib_pkg>.R
  if [ -s "$d/R.txt" ] && [ -n "$lib_pkg" ] && [ "$lib_pkg" != "$pkg" ]; then extra+=("$lib_pkg"); fi
done
asset_args=()
[ -d src/main/assets ] && asset_args+=(-A src/main/assets)
extra_list=$( ( [ ${#extra[@]} -gt 0 ] && printf '%s\n' "${extra[@]}" ) | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$fw" \
  --custom-package "$pkg" ${extra_list:+--extra-packages "$extra_list"} \
  -J "$r_dir" -F "$res_apk" \
  "${res_args[@]}" "${asset_args[@]}"
echo "android-prep: $(( ${#res_args[@]} / 2 )) res dirs, R for $pkg + ${#extra[@]} library packages -> $res_apk"
