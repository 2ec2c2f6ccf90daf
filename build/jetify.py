#!/usr/bin/env python3
"""Rewrites support-library class names to their androidx names in the constant pools of the
classes of a jar (what Jetifier does in an Android build): jetify.py IN.jar OUT.jar"""
import struct, sys, zipfile

RULES = [
    ('android/support/v4/app/FragmentActivity', 'androidx/fragment/app/FragmentActivity'),
    ('android/support/v4/app/Fragment', 'androidx/fragment/app/Fragment'),
    ('android/support/v4/app/ActivityCompat', 'androidx/core/app/ActivityCompat'),
    ('android/support/v4/app/ActivityOptionsCompat', 'androidx/core/app/ActivityOptionsCompat'),
    ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
    ('android/support/annotation/', 'androidx/annotation/'),
]
RULES += [(a.replace('/', '.'), b.replace('/', '.')) for a, b in RULES]
SIZES = {5: 8, 6: 8, 7: 2, 8: 2, 3: 4, 4: 4, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rewrite(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + n]
            for old, new in RULES:
                text = text.replace(old.encode(), new.encode())
            out.append(bytes([1]) + struct.pack('>H', len(text)) + text)
            pos += 3 + n
        else:
            size = SIZES[tag]
            out.append(data[pos:pos + 1 + size])
            pos += 1 + size
            if tag in (5, 6):
                i += 1
        i += 1
    out.append(data[pos:])
    return b''.join(out)


with zipfile.ZipFile(sys.argv[1]) as src, zipfile.ZipFile(sys.argv[2], 'w', zipfile.ZIP_DEFLATED) as dst:
    for item in src.infolist():
        data = src.read(item.filename)
        if item.filename.endswith('.class'):
            data = rewrite(data)
        dst.writestr(item, data)
