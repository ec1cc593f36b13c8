#!/bin/bash
# Run by maven-antrun-plugin in generate-sources, after maven-dependency-plugin has copied
# every AAR to target/aar-files/<groupId>.<artifactId>-<version>.aar.
#  0. unzips each AAR to target/aar/<name>/, mending in the copy what aapt1 rejects;
#  1. extracts each AAR's classes.jar (and libs/*.jar) into target/classes, so javac, kotlinc
#     and surefire see them (Maven puts no AAR on a class path);
#  2. runs aapt (aapt1) once: R.java for the app package, its module packages and every library
#     package (--extra-packages), and target/resources.ap_ for Robolectric;
#  3. links the sources that the pom's exclude list keeps in the build into target/kt-src, for Kotlin.
set -euo pipefail
BASE=$1          # project basedir
OUT=$2           # target/
FW=$3            # framework-res.apk (API 29)
MANIFEST="$BASE/src/main/AndroidManifest.xml"
GEN="$OUT/generated-sources/r"
APK="$OUT/resources.ap_"
# the app's own module packages whose R the code names; they share the app's resources
MODULES="com.common.aac:com.lib:com.lib.ut:com.lib.widget:com.lib.netcore:com.solsalix.template:app:com.zenrilia.winmunet:com.zenrilia.winmubt2"

mkdir -p "$OUT/classes" "$GEN" "$OUT/aar"
for f in "$OUT"/aar-files/*.aar; do
  d="$OUT/aar/$(basename "$f" .aar)"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; unzip -qo "$f" -d "$d"
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name=#<item type="id" name=#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
    fi
  fi
done

res_args=(-S "$BASE/src/main/res")   # the app first: with aapt1 the first -S wins
if [ -d "$BASE/src/main/assets" ]; then res_args+=(-A "$BASE/src/main/assets"); fi
pkgs=()
for d in "$OUT"/aar/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$OUT/classes"; fi
  for j in "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$OUT/classes"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
  if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
done
extra=$( (printf '%s\n' "${pkgs[@]}"; tr : '\n' <<<"$MODULES") | sort -u | paste -sd: -)

# Kotlin reads the Java sources too: give it only those in the build
python3 - "$BASE" "$OUT/kt-src" <<'PY'
import os, re, sys, shutil
base, dst = sys.argv[1], sys.argv[2]
pom = open(os.path.join(base, 'pom.xml')).read()
def rx(p):
    p = re.escape(p).replace(r'\*\*/', '(.*/)?').replace(r'\*', '[^/]*')
    return re.compile(p + '$')
pats = [rx(p) for p in re.findall(r'<exclude>([^<]*)</exclude>', pom)]
shutil.rmtree(dst, ignore_errors=True)
src = os.path.join(base, 'src/main/java')
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src)
        if f.endswith(('.java', '.kt')) and not any(p.match(rel) for p in pats):
            os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
            os.link(os.path.join(src, rel), os.path.join(dst, rel))
PY

# only rerun aapt when an input is newer than its output
if [ -f "$APK" ] && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/assets" "$MANIFEST" "$OUT/aar" -newer "$APK" -print -quit)" ]; then
  exit 0
fi
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FW" "${res_args[@]}" \
  --extra-packages "$extra" \
  -J "$GEN" -F "$APK"
