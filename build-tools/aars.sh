#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to <build dir>/aars (compile-scope classes
# into classes/, test-scope ones into test-classes/) and compiles the app's resources with
# every AAR's res/ by Debian's aapt into R sources and target/resources.ap_ (read by Robolectric).
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/aar-x
resdirs=() packages=()
for scope in compile test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in $T/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); x=$T/aar-x/$name
    rm -rf "$x"; mkdir -p "$x"; unzip -qo "$aar" -d "$x"
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qqo "$jar" -d $out -x 'META-INF/*' || [ $? -eq 11 ]; fi
    done
    [ $scope = compile ] || continue
    [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ] && resdirs+=(-S "$x/res")
    # every library with resource names of its own or its dependencies' gets its R class
    if [ -s "$x/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
    fi
  done
done
extra=$(printf "%s\n" "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J $T/generated-sources/r -F $T/resources.ap_
# The project keeps its own Manifest class (the C2D_MESSAGE permission name); aapt writes the same.
rm -f $T/generated-sources/r/com/telletia/business/Manifest.java
