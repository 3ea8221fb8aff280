#!/usr/bin/env bash
# Android resource step of the Maven build. exec-maven-plugin runs it in
# generate-sources, after maven-dependency-plugin:copy-dependencies has put
# every AAR of the graph (all scopes) into target/aar. It:
#  1. unzips each AAR; its classes.jar (+ libs/*.jar) go into target/classes,
#     so javac and surefire see them (Maven puts no type=aar on class paths);
#  2. rewrites aapt2-only constructs that aapt1 rejects (the rules are listed below);
#  3. runs aapt1 once: R.java for the app, R classes for every library package
#     that has an R.txt, and target/resources.ap_ (resources + assets);
#  4. writes com/android/tools/test_config.properties for Robolectric.
# R_STYLE=subclass (default): library R.<kind> classes extend the app's R.<kind>
#   (JVM field lookup climbs to the superclass) - small and fast.
# R_STYLE=full: aapt --extra-packages writes a full copy of R per library.
set -euo pipefail
T=${BUILD_DIR:-target}
R_STYLE=${R_STYLE:-subclass}
FW=/usr/share/android-framework-res/framework-res.apk
MANIFEST=src/main/AndroidManifest.xml
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f "$FW" ] || {
  echo "build-res.sh: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
GEN=$T/generated-sources/r

rm -rf "$T/aar-x" "$GEN" "$T/assets"
mkdir -p "$T/aar-x" "$GEN" "$T/classes" "$T/assets" "$T/test-classes/com/android/tools"
[ -d src/main/assets ] && cp -r src/main/assets/. "$T/assets/"

res=(-S src/main/res)   # on duplicates the leftmost -S wins: app first
pkgs=()
for aar in "$T"/aar/*.aar; do
  d="$T/aar-x/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*'
  done
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/assets/"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    rm -rf "$d"/res/*-v3[0-9]*          # API 30+ qualifiers: refer to attrs/colors absent from API 29
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr (format="[^"]*" )?name="(android:[^"]*)"( format="[^"]*")?#<attr name="\2"#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    # aapt1 wants an id to exist before "@id/x" uses it; "@+id/x" creates it
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

extra=()
[ "$R_STYLE" = full ] && extra=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
assets=()
[ -n "$(ls -A "$T/assets")" ] && assets=(-A "$T/assets")
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${res[@]}" "${assets[@]}" -I "$FW" \
  -J "$GEN" "${extra[@]}" -F "$T/resources.ap_"

if [ "$R_STYLE" = subclass ]; then
  R=$GEN/${APP_PKG//.//}/R.java
  sed -i 's/public static final class /public static class /' "$R"
  kinds=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' "$R")
  for p in "${pkgs[@]}"; do
    mkdir -p "$GEN/${p//.//}"
    { echo "package $p;"; echo "public final class R {"
      for k in $kinds; do echo "  public static final class $k extends $APP_PKG.R.$k {}"; done
      echo "}"; } > "$GEN/${p//.//}/R.java"
  done
fi

# Robolectric 4.18.1 (DefaultManifestFactory) reads exactly these three keys.
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/$MANIFEST
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_custom_package=$APP_PKG
PROPS
