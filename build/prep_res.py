#!/usr/bin/env python3
"""Copies an AAR's res/ into a staging dir, fixing what the API 29 era aapt/aapt2 cannot read.
usage: prep_res.py SRC_RES DEST_RES
- <macro> (aapt2 of AGP 7+) : expanded in place (@macro/x replaced by its value), macros removed
- folders qualified -vNN with NN > 29 are dropped (their framework attrs, e.g. android:lStar, are unknown to API 29)
- attributes of the framework newer than API 29 are dropped from the remaining XML (list below)"""
import os, re, shutil, sys
AAPT1 = "--aapt1" in sys.argv
args = [a for a in sys.argv[1:] if a != "--aapt1"]
src, dst = args[0], args[1]
MAXV = int(os.environ.get("RES_MAX_API", "29"))
NEW_FW_ATTRS = [] if os.environ.get('KEEP_NEW_ATTRS') else ['lStar', 'windowSplashScreenBackground', 'windowSplashScreenAnimatedIcon',
                'windowSplashScreenAnimationDuration', 'windowSplashScreenIconBackgroundColor',
                'windowSplashScreenBrandingImage', 'windowOptOutEdgeToEdgeEnforcement', 'requestedMaxHeight']
if os.path.exists(dst): shutil.rmtree(dst)
macros = {}
files = []
for d in sorted(os.listdir(src)):
    m = re.search(r'-v(\d+)(?:$|-)', d)
    if m and int(m.group(1)) > MAXV: continue
    for f in os.listdir(os.path.join(src, d)):
        files.append((d, f))
        if d.startswith('values') and f.endswith('.xml'):
            for mm in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', open(os.path.join(src, d, f), encoding='utf-8').read(), re.S):
                macros[mm.group(1)] = mm.group(2).strip()
for _ in range(5):  # nested macros
    for k, v in macros.items():
        macros[k] = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), v)
def fix(text, in_values=True):
    text = re.sub(r'\s*<macro\s+name="[^"]+"\s*>.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    if AAPT1:
        text = text.replace('@navigation/', '@xml/')
    for a in NEW_FW_ATTRS:
        text = re.sub(r'\s*<attr name="android:%s"\s*/>' % a, '', text)
        text = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % a, '', text)
        text = re.sub(r'\s+android:%s="[^"]*"' % a, '', text)
    if AAPT1:
        text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        def dedupe(m):
            seen = set(); out = []
            for line in m.group(0).split('\n'):
                k = re.search(r'<attr name="([^"]+)"', line)
                if k and k.group(1) in seen: continue
                if k: seen.add(k.group(1))
                out.append(line)
            return '\n'.join(out)
        text = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, text, flags=re.S)
        text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', text)
        text = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
        if not in_values:
            text = text.replace('"@id/', '"@+id/')
    return text
for d, f in files:
    dd = ('xml' + d[len('navigation'):]) if AAPT1 and d.startswith('navigation') else d
    os.makedirs(os.path.join(dst, dd), exist_ok=True)
    s, t = os.path.join(src, d, f), os.path.join(dst, dd, f)
    if f.endswith('.xml'):
        open(t, 'w', encoding='utf-8').write(fix(open(s, encoding='utf-8').read(), d.startswith('values')))
    else:
        shutil.copyfile(s, t)
