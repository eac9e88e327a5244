#!/bin/sh
# Unzips the AndroidX/Material/Glide/Firebase .aar files, puts their classes into target/classes,
# rewrites the aapt2-only forms that Debian's aapt 10 does not read, and links all resources into R.
set -e
T=${1:-target}
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
if [ ! -f $T/aar-files/.stamp ] || [ build/aars.txt -nt $T/aar-files/.stamp ]; then
  # the .aar files of build/aars.txt, without their POMs' dependencies (most name aars without their type)
  mkdir -p $T/aar-files
  { echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>aars</artifactId><version>1</version><packaging>pom</packaging><dependencies>'
    while IFS=: read -r g a v; do
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done < build/aars.txt
    echo '</dependencies></project>'; } > $T/aar-pom.xml
  mvn -q -f $T/aar-pom.xml dependency:copy-dependencies -DoutputDirectory=$(cd $T && pwd)/aar-files
  touch $T/aar-files/.stamp
fi
RES=""
PKGS="com.kika.modulesystem:com.applovin.sdk:androidx.core"
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  d=$T/aar/$n
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    unzip -q -o "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes -x "META-INF/*" 2>/dev/null || true
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  fi
  if [ -d "$d/res" ]; then
    RES="$RES -S $d/res"
    if [ -s "$d/R.txt" ]; then
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      PKGS="$PKGS:$p"
    fi
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I $FW -J $T/generated-sources/r --extra-packages "$PKGS" -F $T/resources.ap_
A=$(pwd)
case "$T" in /*) R=$T ;; *) R=$A/$T ;; esac
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$R/resources.ap_
android_merged_manifest=$A/src/main/AndroidManifest.xml
android_custom_package=com.ikeyboard.theme.cool.girl.style
P
