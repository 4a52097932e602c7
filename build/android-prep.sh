#!/usr/bin/env bash
# Turns the AARs that Maven resolved into things a plain Maven build can use:
#   * classes.jar + libs/*.jar of every AAR -> unpacked into target/classes
#     (AARs that only the tests use -> target/test-classes), then "jetified" (build/Jetify.java);
#   * res/ of every AAR + src/main/res -> one aapt (v1) run that writes
#       target/generated-sources/r/**/R.java  (app package + every library package with an R.txt)
#       target/resources.ap_                  (binary resources + compiled manifest, for Robolectric)
#   * target/generated-test-resources/robolectric/com/android/tools/test_config.properties
# Called by exec-maven-plugin in generate-sources with: <basedir> <build dir>.
# Inputs written earlier by dependency:build-classpath: target/aars-main.txt, aars-all.txt, asm-cp.txt
set -euo pipefail
BASEDIR=$(cd "${1:?basedir}" && pwd)
TARGET=${2:?build dir}
mkdir -p "$TARGET"; TARGET=$(cd "$TARGET" && pwd)
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk   # API 29 (Android 10)

# 1. tools: Debian packages, installed when missing and we are root
if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK" ] || ! command -v unzip >/dev/null 2>&1; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null 2>&1; then
    echo "[android-prep] installing Debian packages aapt android-framework-res unzip"
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
  else
    echo "[android-prep] need Debian packages: aapt android-framework-res unzip (apt-get install)" >&2; exit 1
  fi
fi

# aapt v1 of Android 10 cannot read some things that current AARs contain; rewrite them in place
sanitize_res() {
  local res=$1
  # <id name="x"/> (aapt2 shorthand)              -> <item type="id" name="x"/>
  # <attr format="..." name="android:y"/>           -> <attr name="android:y"/> (no redefinition of framework attrs)
  find "$res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'
  # res/*-v30 and newer: only for API 30+ and they use API 30+ framework resources that API 29 lacks
  find "$res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
    -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?' -exec rm -rf {} +
  # "@id/x" used before its "@+id/x" in the same file: aapt2 accepts it, aapt v1 does not
  find "$res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  # android:lStar (API 31) in androidx.core's <declare-styleable ColorStateListItem>: drop it here,
  # re-add the R field after aapt (see below)
  find "$res" -name '*.xml' -print0 | xargs -0 -r sed -i '/<attr name="android:lStar"/d'
}

# 2. unpack AARs, in Maven's resolution order
WORK=$TARGET/aars
rm -rf "$WORK"; mkdir -p "$WORK" "$TARGET/classes" "$TARGET/test-classes"
read_list() { if [ -s "$1" ]; then tr ':' '\n' < "$1" | grep -v '^$' || true; fi; }
mapfile -t MAIN_AARS < <(read_list "$TARGET/aars-main.txt")
mapfile -t ALL_AARS  < <(read_list "$TARGET/aars-all.txt")
RES_ARGS=(); PKGS=(); i=0
for aar in "${ALL_AARS[@]}"; do
  i=$((i+1)); d=$WORK/$(printf '%03d' $i)-$(basename "$aar" .aar); mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  dest=$TARGET/test-classes
  for m in "${MAIN_AARS[@]}"; do if [ "$m" = "$aar" ]; then dest=$TARGET/classes; break; fi; done
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    sanitize_res "$d/res"
    RES_ARGS+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then PKGS+=("$pkg"); fi
done
rm -f "$TARGET/classes/META-INF/MANIFEST.MF" "$TARGET/test-classes/META-INF/MANIFEST.MF"
# AARs built against the old support library (SmartRefreshLayout 2.x, ARouter 1.5.2) relied on
# AGP's Jetifier: rewrite android/support/... -> androidx/... in the unpacked classes
java -cp "$(cat "$TARGET/asm-cp.txt")" "$BASEDIR/build/Jetify.java" "$TARGET/classes" "$TARGET/test-classes"
# ARouter: route and provider tables registered as the arouter-register plugin does on a phone build
java -cp "$(cat "$TARGET/asm-cp.txt")" "$BASEDIR/build/RegisterRoutes.java" "$TARGET/classes"
echo "[android-prep] ${#ALL_AARS[@]} AARs unpacked; $((${#RES_ARGS[@]} / 2)) res dirs; ${#PKGS[@]} library R packages"

# 3. aapt: R.java for the app + every library package, and the resource APK.
#    First -S wins on duplicates (app res first, then libraries in Maven order).
GEN=$TARGET/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN"
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETS_ARGS=(); if [ -d "$APP_ASSETS" ]; then ASSETS_ARGS=(-A "$APP_ASSETS"); fi
APP_RES_ARGS=(); if [ -d "$APP_RES" ]; then APP_RES_ARGS=(-S "$APP_RES"); fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${APP_RES_ARGS[@]}" "${RES_ARGS[@]}" "${ASSETS_ARGS[@]}" \
  -I "$FRAMEWORK" -J "$GEN" --extra-packages "$EXTRA" -F "$TARGET/resources.ap_"
# aapt writes a javadoc block per field (88 MB for 38 files); drop them, javac runs 3x faster
find "$GEN" -name R.java -print0 | xargs -0 -r sed -i '/^[[:space:]]*\/\*\*/,/\*\//d'
# androidx.core's ColorStateListInflaterCompat reads R.styleable.ColorStateListItem_android_lStar
# (NoSuchFieldError without it): alias it to the app-namespace twin ColorStateListItem_lStar.
find "$GEN" -name R.java -print0 | xargs -0 -r sed -i -E \
  's/^([[:space:]]*)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/'

# 4. tell Robolectric (4.18.1 reads exactly these keys) where manifest and resources are
CFG=$TARGET/generated-test-resources/robolectric/com/android/tools
mkdir -p "$CFG"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$MANIFEST" "$TARGET/resources.ap_" \
  > "$CFG/test_config.properties"
echo "[android-prep] done: $(find "$GEN" -name R.java | wc -l) R.java files, $(du -h "$TARGET/resources.ap_" | cut -f1) resources.ap_"
