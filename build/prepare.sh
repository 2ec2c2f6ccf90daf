#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources): puts what the compile and the tests need in
# place under target/. It unpacks the AARs' classes onto the class path, links the resources with
# Debian's aapt (R.java for every R package the code reads, and the resource package Robolectric
# loads), and lays out the source tree to compile: src/main/java less build/left-out.txt.
set -euo pipefail
base=$1
target=$2
left_out=${3:-build/left-out.txt}
cd "$base"
framework=/usr/share/android-framework-res/framework-res.apk

# 1. AAR classes (and their Kotlin module files, renamed per artifact) onto the class path.
unpack() {  # AAR, class folder
  local name x
  name=$(basename "$1" .aar)
  x=$target/aar-x/$name
  if [ ! -f "$x/.done" ]; then
    rm -rf "$x" && mkdir -p "$x" && unzip -q -o "$1" -d "$x"
    case $name in arouter-api*) python3 build/jetify.py "$x/classes.jar" "$x/classes-androidx.jar" && mv "$x/classes-androidx.jar" "$x/classes.jar" ;; esac
    touch "$x/.done"
  fi
  if [ ! -f "$2/.aar-$name" ]; then
    mkdir -p "$2/META-INF"
    for jar in "$x/classes.jar" "$x"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -q -o "$jar" -x 'META-INF/*' -d "$2"
      unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$x/kotlin" 2>/dev/null || true
    done
    for m in "$x"/kotlin/META-INF/*.kotlin_module; do
      [ -f "$m" ] && cp "$m" "$2/META-INF/$name-$(basename "$m")"
    done
    touch "$2/.aar-$name"
  fi
}
for aar in "$target"/aar/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/test-aar/*.aar; do [ -f "$aar" ] && unpack "$aar" "$target/test-classes"; done
# ARouter's processor, rewritten the same way, goes to the local repository for kapt to resolve.
compiler=${4:-$HOME/.m2/repository}/com/alibaba/arouter-compiler/1.5.2-androidx
if [ ! -f "$compiler/arouter-compiler-1.5.2-androidx.jar" ]; then
  mkdir -p "$compiler"
  python3 build/jetify.py "$target/jars/arouter-compiler.jar" "$compiler/arouter-compiler-1.5.2-androidx.jar"
  printf '<project><modelVersion>4.0.0</modelVersion><groupId>com.alibaba</groupId><artifactId>arouter-compiler</artifactId><version>1.5.2-androidx</version></project>\n' >"$compiler/arouter-compiler-1.5.2-androidx.pom"
fi

# 2. Resources: the app's res first, then each AAR's res with the fixes aapt v1 needs.
res_args=(-S src/main/res)
packages=$(grep -v '^#' build/r-packages.txt | paste -sd:)
for x in "$target"/aar-x/*/; do
  name=$(basename "$x")
  [ -d "$x/res" ] || continue
  fixed=$target/aar-res/$name
  if [ ! -f "$fixed.done" ]; then
    rm -rf "$fixed" && python3 build/fix_res.py "$x/res" "$fixed" && touch "$fixed.done"
  fi
  res_args+=(-S "$fixed")
  if [ -s "$x/R.txt" ]; then
    packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
  fi
done
gen=$target/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -0 ogg -0 mp3 -0 wav \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -I "$framework" -J "$gen" \
  --extra-packages "$packages" -F "$target/resources.ap_" "${assets[@]}"
# lStar stood as a local attr for aapt (see fix_res.py): its R field gets the name androidx.core reads
# (ColorStateListItem_android_lStar) beside the one older material code reads (ColorStateListItem_lStar).
find "$gen" -name R.java -exec sed -i 's/^\( *public static final int \)ColorStateListItem_lStar\( *= *[0-9]*;\)$/&\n\1ColorStateListItem_android_lStar\2/' {} +
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.evanescbarren.exhor
PROPS

# 3. The source tree to compile: every file of src/main/java that build/left-out.txt does not name.
src=$target/src-main
rm -rf "$src"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') | sort >"$target/sources.txt"
cut -f1 "$left_out" | grep -v '^#' | sed 's|^src/main/java/||' | sort >"$target/left-out.txt"
comm -23 "$target/sources.txt" "$target/left-out.txt" | while read -r f; do
  mkdir -p "$src/$(dirname "$f")" && ln -s "$base/src/main/java/$f" "$src/$f"
done
