#!/usr/bin/env python3
"""Writes a non-final R.java for each library package from that library's R.txt,
taking every id from the linked app's symbol table (aapt2 --output-text-symbols),
as the Android Gradle plugin does for libraries.
usage: gen_r.py APP_R_TXT OUT_DIR PACKAGE=LIB_R_TXT ..."""
import os, re, sys
from collections import defaultdict
app = {}
for line in open(sys.argv[1]):
    p = line.split(' ', 3)
    if len(p) == 4: app[(p[1], p[2])] = p[3].strip()
out = sys.argv[2]
missing = 0
libs = defaultdict(set)
for arg in sys.argv[3:]:
    pkg, rtxt = arg.split('=', 1)
    for line in open(rtxt):
        p = line.split(' ', 3)
        if len(p) == 4: libs[pkg].add((p[0], p[1], p[2]))
for pkg, entries in sorted(libs.items()):
    by_type = defaultdict(list)
    for kind, typ, name in sorted(entries, key=lambda e: (e[1], e[2])):
        val = app.get((typ, name))
        if val is None and typ == 'styleable' and '_android_' in name:
            val = app.get((typ, name.replace('_android_', '_', 1)))  # attr stripped for the API 29 framework
        if val is None:
            missing += 1; continue
        if kind == 'int[]':
            by_type[typ].append(f'    public static int[] {name} = {{ {val.strip("{} ")} }};')
        else:
            by_type[typ].append(f'    public static int {name} = {val};')
    d = os.path.join(out, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write(f'package {pkg};\n\npublic final class R {{\n')
        for typ, lines in sorted(by_type.items()):
            f.write(f'  public static final class {typ} {{\n' + '\n'.join(lines) + '\n  }\n')
        f.write('}\n')
print(f'gen_r: {len(libs)} library R classes, {missing} symbols not in the app table', file=sys.stderr)
