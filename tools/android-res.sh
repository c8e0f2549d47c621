#!/usr/bin/env bash
# Android resources for a Maven build, with Debian's aapt v1 (apt-get install aapt android-framework-res).
# Run by exec-maven-plugin in generate-sources:  tools/android-res.sh <basedir> <android-all.jar>
#
#  1. Unzips the classes.jar of the AARs that maven-dependency-plugin copied to target/aars (main)
#     and target/test-aars (test only) into target/classes and target/test-classes: Maven puts no
#     type-aar artifact on a class path.
#  2. aapt-packages src/main/res + the AARs' res/ into target/app-res.apk. The app's ids are
#     pinned by src/main/res/values/public.xml (tools/r2public.sh writes it from the committed R).
#  3. Writes the library R classes (androidx.appcompat.R, com.google.android.material.R, ...)
#     into target/generated-sources/aapt: the symbols of each AAR's R.txt with the apk's ids.
#  4. Writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
#  0. Copies src/main/java, less the files named in left-out.txt, and stubs/ (less stubs/robolectric)
#     to target/src-main (the source root).
# Needs bash, unzip, sed, awk, find, tar, javap; skips steps 1-4 when no input changed since last run.
set -euo pipefail
base=$(cd "${1:-.}" && pwd)
android_all=${2:?usage: android-res.sh <basedir> <android-all.jar>}
out=$base/target
work=$out/android-res
gen=$out/generated-sources/aapt
apk=$out/app-res.apk
app_res=$base/src/main/res
manifest=$base/src/main/AndroidManifest.xml
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
config=$out/test-classes/com/android/tools/test_config.properties
stamp=$work/.done
# --- 0. the Java/Kotlin sources compiled: src/main/java less the files named in left-out.txt --------
src=$out/src-main
rm -rf "$src"; mkdir -p "$src"
(cd "$base/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' \
  | grep -vxFf <(sed -e 's/[[:space:]]*#.*//' -e '/^$/d' "$base/left-out.txt") | tar -cf - -T -) | tar -xpf - -C "$src"
# ... and stubs/ (stand-ins of outside code), less stubs/robolectric (a test source root: it needs Robolectric).
[ -d "$base/stubs" ] && (cd "$base/stubs" && find . -path ./robolectric -prune -o -type f \( -name '*.java' -o -name '*.kt' \) -print \
  | tar -cf - -T -) | tar -xpf - -C "$src"

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw missing: apt-get install android-framework-res" >&2; exit 1; }

if [ -f "$stamp" ] && [ -f "$apk" ] && [ -f "$config" ] && [ -d "$gen" ] &&
   [ -z "$(find "$app_res" "$base/src/main/assets" "$manifest" "$0" "$base/pom.xml" "$out/aars" "$out/test-aars" -newer "$stamp" 2>/dev/null | head -1)" ]; then
  echo "android-res: up to date"; exit 0
fi
rm -rf "$work" "$gen"
mkdir -p "$work/lib" "$gen" "$out/classes" "$(dirname "$config")"

# unzip exits 11 (and says "caution: ... not matched") when a name pattern matches nothing.
uz() { unzip -qq -o "$@" 2> >(grep -v 'caution: .*not matched' >&2) || [ $? -eq 11 ]; }

# --- 1. classes, and the library res fixed up for aapt v1 -----------------------------------
res_args=()
libs=()
for aar in "$out"/aars/*.aar "$out"/test-aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  lib=$work/lib/$name
  case $aar in */test-aars/*) dest=$out/test-classes ;; *) dest=$out/classes ;; esac
  uz "$aar" classes.jar 'libs/*.jar' 'res/*' AndroidManifest.xml R.txt -d "$lib"
  for jar in "$lib"/classes.jar "$lib"/libs/*.jar; do
    [ -e "$jar" ] && uz "$jar" -x 'META-INF/MANIFEST.MF' -d "$dest"
  done
  [ "$dest" = "$out/classes" ] || continue
  libs+=("$lib")
  [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ] || continue
  # What aapt v1 cannot read in today's AARs, rewritten to what it can:
  #  - <macro name="m">v</macro> (material >= 1.7): @macro/m replaced by v, definitions dropped;
  #  - a format on a framework attr in a declare-styleable (constraintlayout 2.x):
  #    'Attribute "android:translationX" has already been defined';
  #  - <id name="x"/> (activity, lifecycle, savedstate): 'Found tag id where item is expected';
  #  - a fraction in a <dimen> (material: 30%): 'Fraction types not allowed';
  #  - @id/x used above the view that declares @+id/x (material layouts): 'No resource found'.
  if grep -q '<macro ' "$lib"/res/values/*.xml 2>/dev/null; then
    grep -h '<macro ' "$lib"/res/values/*.xml | awk -F'[<>"]' '{
      v = $5; gsub(/[|&\\]/, "\\\\&", v); print "s|@macro/" $3 "\\b|" v "|g" }' > "$work/$name.macros.sed"
    find "$lib/res" -name '*.xml' -exec sed -E -i -f "$work/$name.macros.sed" -e '/<macro /d' {} +
  fi
  find "$lib/res" -path '*/values*' -name '*.xml' -exec sed -E -i \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<id name=#<item type="id" name=#g' \
    -e 's#<dimen name="([^"]+)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  find "$lib/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res_args+=(-S "$lib/res")
done

# --- framework resources newer than Debian's framework-res.apk (API 29) -----------------------
# AARs use e.g. android:lStar (API 31, androidx.core >= 1.7) and @android:color/system_* (API 31+,
# material's -v31 dynamic colours). They go into a small extra "android" package, built with
# aapt -x, that carries their real ids (read from android-all's android.R), so the app apk holds
# the same ids as the SDK 35 framework that Robolectric runs.
aapt dump resources "$fw" 2>/dev/null | sed -nE 's/^ *spec resource 0x[0-9a-f]+ android:([a-z]+\/[^:]+):.*/\1/p' \
  | sort -u > "$work/fw-names.txt"
grep -rhoE '[@?]android:[a-z]+/[A-Za-z0-9_.]+|android:[A-Za-z0-9_]+' "$app_res" "${libs[@]/%//res}" 2>/dev/null \
  | sed -E 's/^[@?]android://; s/^android:/attr\//' | sort -u \
  | grep -vxFf "$work/fw-names.txt" > "$work/fw-missing.txt" || true
mkdir -p "$work/android-ext/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' \
  > "$work/android-ext/AndroidManifest.xml"
types=$(cut -d/ -f1 "$work/fw-missing.txt" | sort -u)
{ for t in $types; do javap -constants -cp "$android_all" "android.R\$$t" 2>/dev/null || true; done; } \
  | awk -v missing="$work/fw-missing.txt" '
      BEGIN { while ((getline l < missing) > 0) want[l] = 1 }
      /^public final class android\.R\$/ { t = $4; sub(/.*\$/, "", t); sub(/ .*/, "", t) }
      / public static final int [A-Za-z0-9_]+ = -?[0-9]+;/ {
        n = $5; v = $7; sub(/;/, "", v)
        if ((t "/" n) in want) {
          if (t == "attr") printf "  <attr name=\"%s\" format=\"reference|color|string|integer|boolean|float|dimension|fraction\"/>\n", n
          else if (t == "color") printf "  <color name=\"%s\">#00000000</color>\n", n
          else if (t == "dimen") printf "  <dimen name=\"%s\">0dp</dimen>\n", n
          else if (t == "string") printf "  <string name=\"%s\"></string>\n", n
          else next
          printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, n, v
        }
      }
      BEGIN { print "<resources>" } END { print "</resources>" }' \
  > "$work/android-ext/res/values/values.xml"
sed -i 's/<attr name="lStar" format="[^"]*"/<attr name="lStar" format="float"/' "$work/android-ext/res/values/values.xml"
aapt package -f -x -M "$work/android-ext/AndroidManifest.xml" -S "$work/android-ext/res" \
  -F "$work/android-ext.apk"

# --- 2. the resources apk ------------------------------------------------------------------
# aapt v1 aborts with "First type is not attr!" unless type 0x01 is attr or empty, and the
# committed R.java has attr at 0x03 (aapt2's order). aapt puts every type that no <public> pins
# in the first free slot, 0x01 included: so every type that app or library res holds is pinned,
# the app's by public.xml and the rest here (one <public> each), leaving 0x01 empty.
pin=$work/pin/res/values
mkdir -p "$pin"
{
  for d in "$app_res" "${libs[@]/%//res}"; do
    [ -d "$d" ] || continue
    for sub in "$d"/*/; do
      [ -d "$sub" ] || continue
      t=$(basename "$sub"); t=${t%%-*}
      [ "$t" = values ] || { f=$(ls "$sub" | sed -n 1p); echo "$t ${f%%.*}"; }
    done
    cat "$d"/values*/*.xml 2>/dev/null | tr '\n' ' ' | grep -oE '<[a-z-]+ [^>]*name="[^"]+"[^>]*>' \
      | sed -nE -e 's/^<(dimen|bool|integer|fraction|plurals|color|string|drawable) [^>]*name="([^"]+)".*/\1 \2/p' \
                -e 's/^<(string-array|integer-array|array) [^>]*name="([^"]+)".*/array \2/p' \
                -e 's/^<item [^>]*type="([a-z]+)"[^>]*name="([^"]+)".*/\1 \2/p' \
                -e 's/^<item [^>]*name="([^"]+)"[^>]*type="([a-z]+)".*/\2 \1/p' || true
  done
} | awk -v pinned="$(cat "$app_res"/values/*.xml | sed -nE 's/.*<public type="([a-z]+)" .*id="0x7f([0-9a-f]{2}).*/\1=\2/p' | sort -u | tr '\n' ' ')" '
  BEGIN {
    n = split(pinned, a, " ")
    for (i = 1; i <= n; i++) { split(a[i], kv, "="); used[kv[2]] = 1; pinned_t[kv[1]] = 1 }
    used["01"] = 1   # stays empty
    # where aapt2 would put them in an app like this one
    m = split("animator=02 bool=04 dimen=06 integer=09 interpolator=0a plurals=0f", p, " ")
    for (i = 1; i <= m; i++) { split(p[i], kv, "="); pref[kv[1]] = kv[2] }
  }
  !($1 in pinned_t) && !($1 in first) { first[$1] = $2; order[++k] = $1 }
  END {
    print "<resources>"
    for (i = 1; i <= k; i++) { t = order[i]; if ((t in pref) && !(pref[t] in used)) { id[t] = pref[t]; used[pref[t]] = 1 } }
    for (i = 1; i <= k; i++) {
      t = order[i]
      if (!(t in id)) for (j = 2; ; j++) { h = sprintf("%02x", j); if (!(h in used)) { id[t] = h; used[h] = 1; break } }
      printf "  <public type=\"%s\" name=\"%s\" id=\"0x7f%s0000\"/>\n", t, first[t], id[t]
    }
    print "</resources>"
  }' > "$pin/public_types.xml"

# A name of the committed R that the app res does not define yet but a library does (DialogX's
# color/white) would get another id than R.java's: pin it too, for the types public.xml pins already.
app_r=$base/src/main/java/com/evritix/zrun/R.java
if [ -f "$app_r" ]; then
  awk '/static final class [a-z_]+/ { t = $0; sub(/.*static final class /, "", t); sub(/[^a-z_].*/, "", t) }
       match($0, /static (final )?int [A-Za-z0-9_]+ *= *0x[0-9a-fA-F]+/) {
         s = substr($0, RSTART, RLENGTH); sub(/.*int /, "", s); split(s, kv, / *= */); print t, kv[1], kv[2] }' "$app_r" \
    | sort -k1,2 -u > "$work/committed.txt"
  sed -nE 's/.*<public type="([a-z]+)" name="([^"]+)".*/\1 \2/p' "$app_res"/values/*.xml | sort -u > "$work/app-pinned.txt"
  sed -nE 's/.*<public type="([a-z]+)" .*id="0x7f([0-9a-f]{2}).*/\1 \2/p' "$app_res"/values/*.xml | sort -u > "$work/app-types.txt"
  {
    echo '<resources>'
    awk 'FILENAME == ARGV[1] { pinned[$1 " " $2] = 1; next }
         FILENAME == ARGV[2] { typed[$1] = 1; next }
         FILENAME == ARGV[3] { lib[$1 " " $2] = 1; next }
         ($1 " " $2) in lib && !(($1 " " $2) in pinned) && ($1 in typed) && $1 != "styleable" && $1 != "id" {
           print "  <public type=\"" $1 "\" name=\"" $2 "\" id=\"" tolower($3) "\"/>" }' \
      "$work/app-pinned.txt" "$work/app-types.txt" \
      <(for lib in "${libs[@]}"; do [ -s "$lib/R.txt" ] && awk '$1 == "int" { print $2, $3 }' "$lib/R.txt"; done | sort -u) \
      "$work/committed.txt"
    echo '</resources>'
  } > "$pin/public_libs.xml"
fi

# The first -S wins: the app's res, then the libraries (no two of them define the same resource).
aapt package -f --auto-add-overlay -M "$manifest" -I "$fw" -I "$work/android-ext.apk" \
  -S "$app_res" -S "$work/pin/res" "${res_args[@]}" -A "$base/src/main/assets" \
  -m -J "$work" --output-text-symbols "$work" -F "$apk" 2>&1 \
  | { grep -v -E 'entry count inconsistent|is beyond type entryCount|is larger than entry count|Package not found for resource #0101' || true; }

# --- 3. library R classes: each AAR's R.txt symbols, with the apk's values ----------------------
for lib in "${libs[@]}"; do
  [ -s "$lib/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)
  # only for packages whose classes read their R (androidx/core/R$styleable ...)
  [ -e "$lib/classes.jar" ] && unzip -p "$lib/classes.jar" | grep -ac "${pkg//.//}/R\\$" >/dev/null || continue
  dir=$gen/${pkg//.//}; mkdir -p "$dir"
  sort -k2,2 -s "$lib/R.txt" | awk -v pkg="$pkg" -v full="$work/R.txt" '
    BEGIN {
      while ((getline l < full) > 0) {
        split(l, f, " "); k = f[2] " " f[3]
        if (f[1] == "int[]") { v = l; sub(/^[^{]*/, "", v); arr[k] = v } else val[k] = f[4]
      }
      print "package " pkg ";\n\npublic final class R {"
    }
    {
      k = $2 " " $3
      if ($2 != type) { if (type != "") print "  }"; type = $2; print "  public static final class " type " {" }
      if ($1 == "int[]") { if (k in arr) print "    public static final int[] " $3 " = " arr[k] ";" }
      else if (k in val) print "    public static final int " $3 " = " val[k] ";"
    }
    END { if (type != "") print "  }"; print "}" }' > "$dir/R.java"
done

# The committed R classes win: drop the generated com/evritix/zrun/R.java, and the nested class of a
# generated R.java that a committed top-level R$type.java defines (androidx/fragment/R$id.java):
# javac reports two classes with one binary name as an error.
find "$src" \( -name 'R.java' -o -name 'R$*.java' \) | while read -r f; do
  rel=${f#"$src/"}; dir=$(dirname "$rel"); cls=$(basename "$rel" .java)
  if [ "$cls" = R ]; then
    rm -f "$gen/$dir/R.java"
  elif [ -f "$gen/$dir/R.java" ]; then
    block="/^  public static final class ${cls#R\$} {/,/^  }/"
    for field in $(sed -n "${block}s/.* int \([A-Za-z0-9_]*\) = .*/\1/p" "$gen/$dir/R.java"); do
      grep -q "\\b$field\\b" "$f" || echo "android-res: WARNING: $rel lacks $field, which the library's R.txt has" >&2
    done
    sed -i "${block}d" "$gen/$dir/R.java"
  fi
done

# --- 4. Robolectric (4.18 reads only these three keys) -------------------------------------------
cat > "$config" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$apk
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
EOF
touch "$stamp"
echo "android-res: $(ls "$out"/aars/*.aar | wc -l) AARs, $(find "$gen" -name R.java | wc -l) library R classes, $(grep -c '<public' "$work/android-ext/res/values/values.xml") newer framework ids, $apk"
