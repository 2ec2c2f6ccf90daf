#!/usr/bin/env python3
"""Rewrites support-library class names to their androidx names in the constant pools of the
classes of a jar (what Jetifier does in an Android build): jetify.py IN.jar OUT.jar"""
import os, struct, sys, zipfile

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from classpool import read_pool  # noqa: E402

RULES = [
    ('android/support/v4/app/FragmentActivity', 'androidx/fragment/app/FragmentActivity'),
    ('android/support/v4/app/Fragment', 'androidx/fragment/app/Fragment'),
    ('android/support/v4/app/ActivityCompat', 'androidx/core/app/ActivityCompat'),
    ('android/support/v4/app/ActivityOptionsCompat', 'androidx/core/app/ActivityOptionsCompat'),
    ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
    ('android/support/annotation/', 'androidx/annotation/'),
]
RULES += [(a.replace('/', '.'), b.replace('/', '.')) for a, b in RULES]


def rewrite(data):
    pool, end = read_pool(data)
    out = [data[:10]]
    for entry in pool[1:]:
        if entry is None:
            continue
        tag, text, raw = entry
        if tag == 1:
            for old, new in RULES:
                text = text.replace(old.encode(), new.encode())
            raw = bytes([1]) + struct.pack('>H', len(text)) + text
        out.append(raw)
    out.append(data[end:])
    return b''.join(out)


with zipfile.ZipFile(sys.argv[1]) as src, zipfile.ZipFile(sys.argv[2], 'w', zipfile.ZIP_DEFLATED) as dst:
    for item in src.infolist():
        data = src.read(item.filename)
        if item.filename.endswith('.class'):
            data = rewrite(data)
        dst.writestr(item, data)
