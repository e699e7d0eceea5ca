#!/bin/bash
# Compiles the whole tree (src/main/java, stubs/java and the generated protobuf and R sources) with the
# build's class path, leaving nothing out, and lists the errors per file, most first.
#   bash build/errors.sh                 every file with errors, and the total
#   bash build/errors.sh PREFIX...       only files whose path (below src/main/java or stubs/java)
#                                        starts with a PREFIX, with each error message in full
# It works in a temporary folder, so several runs may go side by side. Run `mvn test` (or
# `mvn generate-sources`) once first: it unpacks the AARs and writes target/classpath.txt.
set -e
cd "$(dirname "$0")/.."
[ -f target/classpath.txt ] || mvn -q generate-sources >/dev/null
tmp=$(mktemp -d); trap 'rm -rf "$tmp"' EXIT
res=(); pkgs=butterknife:com.chad.library:com.daasuu.ei
for d in build/aars/target/aars/*; do
  if [ -n "$(ls "$d/res" 2>/dev/null)" ]; then
    res+=(-S "$d/res"); pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
mkdir -p "$tmp/r" "$tmp/out"
aapt package -f -m --auto-add-overlay -J "$tmp/r" -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" --extra-packages "$pkgs" 2>&1 \
  | grep -v 'libpng warning' || true
find src/main/java stubs/java target/generated-sources/protobuf/java "$tmp/r" -name "*.java" 2>/dev/null > "$tmp/files" || true
javac -J-Xmx6g -d "$tmp/out" -cp "$(cat target/classpath.txt):target/classes" -encoding UTF-8 -source 8 -target 8 \
  -nowarn -Xlint:none -Xmaxerrs 1000000 -XDshould-stop.ifError=FLOW -implicit:none @"$tmp/files" > "$tmp/log" 2>&1 || true
python3 - "$tmp/log" "$@" <<'PY'
import collections, re, sys
log, prefixes = sys.argv[1], sys.argv[2:]
text = open(log, encoding='utf-8', errors='replace').read()
blocks = re.split(r'(?m)^(?=\S.*?\.java:\d+: error: )', text)
count = collections.Counter(); shown = []
for b in blocks:
    m = re.match(r'(\S.*?\.java):\d+: error: ', b)
    if not m: continue
    path = re.sub(r'^.*?(src/main/java|stubs/java|generated-sources/protobuf/java|/r)/', '', m.group(1))
    if prefixes and not any(path.startswith(p) for p in prefixes): continue
    count[path] += 1
    if prefixes: shown.append(b.rstrip())
for b in shown: print(b)
for path, n in sorted(count.items(), key=lambda kv: (-kv[1], kv[0])): print(f'{n:6d}  {path}')
print(f'{sum(count.values())} errors in {len(count)} files')
PY
