#!/usr/bin/env bash
# Links the app's resources with the AARs' through Debian's aapt: one R class for the app and one
# for every library package, the resource apk that Robolectric reads, and the AARs' classes put on
# the class path. Called by Maven with the build directory; installs aapt where it is missing.
set -euo pipefail
out=$1
top=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$framework" ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi

# Each AAR unpacked once (unzip exits non-zero when an AAR lacks one of the named entries).
for file in "$out"/aars/*.aar; do
  dir="${file%.aar}"
  [ -d "$dir" ] && [ "$dir" -nt "$file" ] || { rm -rf "$dir"; unzip -qo "$file" 'classes.jar' 'libs/*' 'res/*' R.txt AndroidManifest.xml -d "$dir" 2>/dev/null || [ -f "$dir/AndroidManifest.xml" ]; }
done

# Classes: the test library's go with the tests, the others with the app.
for aar in "$out"/aars/*/; do
  dest="$out/classes"
  case "$aar" in */monitor-*) dest="$out/test-classes" ;; esac
  mkdir -p "$dest"
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
  done
done

# Library resources, rewritten where Debian's aapt (framework API 29) can't read them.
res="$out/aapt-res"
rm -rf "$res" && mkdir -p "$res"
args=() packages=()
for aar in "$out"/aars/*/; do
  [ -d "$aar"res ] && [ -s "$aar"R.txt ] || continue
  name=$(basename "$aar")
  cp -r "$aar"res "$res/$name"
  find "$res/$name" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
  args+=(-S "$res/$name")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -n 1)")
done
macros=$(cat "$res"/*/values/*.xml 2>/dev/null | perl -ne 'print "$1\t$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g')
find "$res" -name '*.xml' -print0 | MACROS="$macros" xargs -0 perl -0pi -e '
  BEGIN { %m = map { split /\t/ } split /\n/, $ENV{MACROS}; }
  s/[ \t]*<macro name="[^"]+">[^<]*<\/macro>\n?//g;
  s/\@macro\/([\w.]+)/$m{$1}/g;
  s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
  s/<dimen name="([^"]+)">([^<]*%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g;
  s/\s+android:lStar="[^"]*"//g;
  s/[ \t]*<attr name="android:lStar"\s*\/>\n?//g;
  s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g;
  s/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="$1"/g;
  s{(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)}{
    my ($open, $body, $close) = ($1, $2, $3); my %seen;
    $body =~ s/([ \t]*<attr name="([^"]+)"[^>]*?(?:\/>|>.*?<\/attr>)\n?)/$seen{$2}++ ? "" : $1/gse;
    "$open$body$close" }gse;
  s/"\@id\/([\w.]+)"/"\@+id\/$1"/g unless $ARGV =~ m{/values[^/]*/};
'

gen="$out/generated-sources/aapt"
rm -rf "$gen" && mkdir -p "$gen"
assets=()
[ -d "$top/src/main/assets" ] && assets=(-A "$top/src/main/assets")
aapt package -f -m -J "$gen" -F "$out/app.ap_" --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" \
  -I "$framework" -S "$top/src/main/res" "${args[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
# androidx.core reads ColorStateListItem_android_lStar, dropped above with the attribute itself.
find "$gen" -name R.java -print0 | xargs -0 perl -pi -e \
  's/^(\s*public static (?:final )?int ColorStateListItem_lStar\s*=\s*(\d+);)/$1 public static final int ColorStateListItem_android_lStar=$2;/'

props="$out/generated-test-resources/com/android/tools"
mkdir -p "$props"
echo "android_resource_apk=$out/app.ap_" > "$props/test_config.properties"
