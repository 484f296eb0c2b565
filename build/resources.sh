#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the AARs, puts their classes beside the app's,
# links the app's and the AARs' resources with Debian's aapt into R.java and one resource table,
# and writes the test config that points Robolectric at them.
set -euo pipefail
target=${1:-target}
aars=$target/aar
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/classes" "$target/test-classes" "$target/test-config/com/android/tools"
framework=/usr/share/android-framework-res/framework-res.apk
res_dirs=()
packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$aars/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # Three fixes that Debian's aapt (v1) needs before it links these resources.
    if [ -f "$dir/res/values/values.xml" ]; then
      sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' "$dir/res/values/values.xml"
    fi
    if [ "$name" = constraintlayout ]; then
      sed -i -E 's#(<attr [^>]*name="android:[^"]*")\s+format="[^"]*"#\1#g; s#(<attr )format="[^"]*"\s+(name="android:[^"]*")#\1\2#g' "$dir/res/values/values.xml"
    fi
    if [ "$name" = material ]; then
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  # Test-only AARs go on the test class path, the rest beside the app's classes.
  case $name in monitor|espresso-idling-resource) out=$target/test-classes ;; *) out=$target/classes ;; esac
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$out" -x 'META-INF/*'
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_dirs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
  -A src/main/assets -I "$framework" -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"
abs=$(cd "$target" && pwd)
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$abs/resources.ap_
android_merged_manifest=$(pwd)/AndroidManifest.xml
android_merged_assets=$(pwd)/src/main/assets
android_custom_package=com.talrivo.insave
PROPS
