#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# wrote target/aars-main.txt and target/aars-test.txt (':'-separated .aar paths, dependency order).
#  1. explodes each AAR into target/aar/<name>/
#  2. unzips its classes.jar (+ libs/*.jar) into target/classes (compile AARs) or
#     target/test-classes (test-only AARs, e.g. androidx.test:monitor) -> on every class path
#  3. merges the app's and the AARs' AndroidManifest.xml (AGP's manifest-merger) into target/
#  4. runs Debian's aapt 1 once: app res first, then each AAR's res as overlay;
#     writes R.java for the app and every library package, and the resources apk for Robolectric.
#  0. copies src/main/java less the paths in left-out.txt into target/src-main (the compiled sources).
# Usage: android-prep.sh <basedir> <target-dir> <app-package> <extra R packages> <class path with manifest-merger>
set -euo pipefail
BASE=$1 T=$2 APP_PKG=$3 EXTRA_PKGS=$4 MERGER_CP=$5

# 0. the sources: src/main/java less left-out.txt (one path a line, relative to src/main/java; # comments)
rm -rf "$T/src-main" && mkdir -p "$T/src-main"
(cd "$BASE/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > "$T/sources-all.txt"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$BASE/left-out.txt" | sort -u > "$T/sources-left-out.txt"
comm -23 "$T/sources-all.txt" "$T/sources-left-out.txt" > "$T/sources-built.txt"
(cd "$BASE/src/main/java" && tar cf - -T "$T/sources-built.txt") | (cd "$T/src-main" && tar xf -)
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if ! command -v "$AAPT" >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "android-prep: need Debian's aapt and android-framework-res: apt-get install aapt android-framework-res" >&2
  exit 1
fi

split() { [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }
mapfile -t MAIN < <(split "$T/aars-main.txt")
mapfile -t ALL < <(split "$T/aars-test.txt")

mkdir -p "$T/aar" "$T/classes" "$T/test-classes"
# Library values written by newer AGP use syntax that aapt 1 rejects; rewrite it:
#  - <id name="x"/>                      -> <item type="id" name="x"/>
#  - <attr name="android:foo" format=".."/> (re-declaring a framework attr's format, e.g.
#    constraintlayout's android:alpha)  -> <attr name="android:foo"/>
#  - "@id/x" in layouts etc.             -> "@+id/x"
fix_values_for_aapt1() {
  [ -d "$1/res" ] || return 0
  find "$1/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id\s+name="([^"]*)"\s*(?:/>|>\s*</id>)}{<item type="id" name="$1"/>}g;
    s{(<attr\b[^>]*>)}{my $t=$1; $t=~s/\s+format="[^"]*"// if $t=~/name="android:/; $t}ge;'
  # forward references (@id/x before the @+id/x that defines it): aapt 2 accepts them, aapt 1 does not
  find "$1/res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
}
explode() { # $1 = .aar  -> prints exploded dir (re-exploded only when the .aar changed)
  local d="$T/aar/$(basename "$1" .aar)"
  if [ ! -f "$d/.stamp" ] || [ "$1" -nt "$d/.stamp" ]; then
    rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "$1")
    fix_values_for_aapt1 "$d"
    touch "$d/.stamp"
  fi
  echo "$d"
}
unjar_into() { # $1 = exploded AAR dir, $2 = class output dir
  local j
  # a classes.jar still built against the old support library is rewritten to AndroidX first
  if [ -f "$1/classes.jar" ] && [ ! -f "$1/.jetified" ] && [ "$(unzip -p "$1/classes.jar" | grep -ac 'android/support/v4/')" != 0 ]; then
    "${JAVA_HOME:+$JAVA_HOME/bin/}java" -cp "$MERGER_CP" "$(dirname "$0")/Jetify.java" "$1/classes.jar" "$1/classes-x.jar"
    if [ -f "$1/classes-x.jar" ]; then mv "$1/classes-x.jar" "$1/classes.jar"; fi; touch "$1/.jetified"
  fi
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] && (cd "$2" && jar xf "$j")
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}

RES_ARGS=() ASSET_ARGS=() PKGS=() LIB_MANIFESTS=()
[ -d "$BASE/src/main/assets" ] && ASSET_ARGS+=(-A "$BASE/src/main/assets")
declare -A IS_MAIN=()
for aar in "${MAIN[@]}"; do
  IS_MAIN[$aar]=1
  d=$(explode "$aar")
  unjar_into "$d" "$T/classes"
  [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
  [ -d "$d/assets" ] && ASSET_ARGS+=(-A "$d/assets")
  LIB_MANIFESTS+=("$d/AndroidManifest.xml")
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && PKGS+=("$pkg")
done
for aar in "${ALL[@]}"; do   # test-only AARs: classes only (their res are not part of the app)
  [ -n "${IS_MAIN[$aar]:-}" ] && continue
  unjar_into "$(explode "$aar")" "$T/test-classes"
done

# merged manifest (app + every library's activities, services, providers), like AGP's
MERGED="$T/AndroidManifest.xml"
"${JAVA_HOME:+$JAVA_HOME/bin/}java" -cp "$MERGER_CP" com.android.manifmerger.Merger \
  --main "$BASE/src/main/AndroidManifest.xml" \
  --libs "$(IFS=:; echo "${LIB_MANIFESTS[*]}")" \
  --placeholder applicationId="$APP_PKG" --remove-tools-declarations \
  --out "$MERGED"

EXTRA=$( (printf '%s\n' "${PKGS[@]}"; tr ':' '\n' <<< "$EXTRA_PKGS") | sed '/^$/d' | sort -u | paste -sd: -)
GEN="$T/generated-sources/aapt"
rm -rf "$GEN" && mkdir -p "$GEN"
set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MERGED" \
  -I "$FRAMEWORK_RES" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  "${ASSET_ARGS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$GEN" --output-text-symbols "$T" \
  -F "$T/resources.ap_"
