#!/usr/bin/env python3
"""Copies SRC to DEST, leaving out the files that EXCLUDES lists, relative to SRC ('#' comments): a line ending in '/'
leaves out the files directly in that folder, any other line is a glob of paths.
Files stay on that list until they compile; the list only shrinks."""
import fnmatch, os, shutil, sys
src, excludes, dest = sys.argv[1:4]
pats = [l.split('#')[0].strip() for l in open(excludes)]
pats = [p for p in pats if p]
if os.path.exists(dest):
    shutil.rmtree(dest)
kept = left = 0
for d, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), src)
        if any(os.path.dirname(rel) + '/' == p if p.endswith('/') else fnmatch.fnmatch(rel, p) for p in pats):
            left += 1
            continue
        os.makedirs(os.path.join(dest, os.path.dirname(rel)), exist_ok=True)
        shutil.copy2(os.path.join(d, f), os.path.join(dest, rel))
        kept += 1
print(f"select_sources: {kept} files in the build, {left} excluded")
