#!/usr/bin/env python3
"""Copies an AAR's res folder, mended where Debian's aapt v1 (against the API-29 framework-res)
rejects newer constructs: fix_res.py RES_IN RES_OUT"""
import os, re, shutil, sys

src, dst = sys.argv[1], sys.argv[2]
macros = {}
for root, _, files in os.walk(src):
    for f in files:
        if f.endswith('.xml') and os.path.basename(root).startswith('values'):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(root, f), encoding='utf-8').read()):
                macros[m.group(1)] = m.group(2).strip()


def dedupe_styleables(text):
    def one(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr\b[^>]*name="([^"]+)"', line)
            if a and not line.strip().startswith('<declare') and a.group(1) in seen and '/>' in line:
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    return re.sub(r'<declare-styleable.*?</declare-styleable>', one, text, flags=re.S)


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'(<attr )format="[^"]*" (name="android:[^"]+")', r'\1\2', text)
    text = re.sub(r'(<attr name="android:[^"]+") format="[^"]*"', r'\1', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="lStar" format="float"/>')
    return dedupe_styleables(text)


for root, _, files in os.walk(src):
    out_dir = os.path.join(dst, os.path.relpath(root, src))
    os.makedirs(out_dir, exist_ok=True)
    for f in files:
        path = os.path.join(root, f)
        if not f.endswith('.xml'):
            shutil.copy(path, out_dir)
            continue
        text = open(path, encoding='utf-8').read()
        for name, value in macros.items():
            text = text.replace('@macro/' + name, value)
        if os.path.basename(root).startswith('values'):
            text = fix_values(text)
        else:
            text = re.sub(r'"@id/', '"@+id/', text)
        text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
        text = re.sub(r'@android:color/system_\w+', '#ff888888', text)
        open(os.path.join(out_dir, f), 'w', encoding='utf-8').write(text)
