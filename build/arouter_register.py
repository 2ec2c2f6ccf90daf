#!/usr/bin/env python3
"""Does in the build what ARouter's register plugin does in an Android build (there is no dex
file to scan here): LogisticsCenter.loadRouterMap() gets a register("...") call for each
generated Root, Interceptors and Providers class.
  arouter_register.py ROUTES_SOURCE_DIR CLASSES_DIR ORIGINAL_CLASSES_JAR"""
import os, struct, sys, zipfile

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from classpool import read_pool  # noqa: E402

routes_dir, classes_dir, jar = sys.argv[1:4]
NAME = 'com/alibaba/android/arouter/core/LogisticsCenter.class'
prefix = 'com.alibaba.android.arouter.routes.'
kinds = ('ARouter$$Root$$', 'ARouter$$Interceptors$$', 'ARouter$$Providers$$')
routes = {prefix + f[:-5] for f in os.listdir(routes_dir) if f.endswith('.java') and f.startswith(kinds)} if os.path.isdir(routes_dir) else set()
# The libraries' own tables too (arouter-api's: its interceptor and autowired services), as the plugin scans every jar.
lib_dir = os.path.join(classes_dir, *prefix.split('.')[:-1])
routes = sorted(routes | ({prefix + f[:-6] for f in os.listdir(lib_dir) if f.endswith('.class') and '$' not in f[:-6].split('$$')[-1]
                          and f.startswith(kinds)} if os.path.isdir(lib_dir) else set()))
data = zipfile.ZipFile(jar).read(NAME)

pool, pos = read_pool(data)
pool = [e if e is None or e[0] != 1 else (1, e[1].decode('utf-8', 'replace'), e[2]) for e in pool]
rest = data[pos:]
extra = []


def add(entry):
    extra.append(entry)
    return len(pool) + len(extra) - 1


def utf8(text):
    raw = text.encode()
    return add(b'\x01' + struct.pack('>H', len(raw)) + raw)


this_class = struct.unpack('>H', rest[2:4])[0]
register = add(b'\x0a' + struct.pack('>HH', this_class, add(b'\x0c' + struct.pack('>HH', utf8('register'), utf8('(Ljava/lang/String;)V')))))
strings = [add(b'\x08' + struct.pack('>H', utf8(r))) for r in routes]
code = b''.join(b'\x13' + struct.pack('>H', s) + b'\xb8' + struct.pack('>H', register) for s in strings) + b'\xb1'


def skip_members(buf, p):
    n = struct.unpack('>H', buf[p:p + 2])[0]
    p += 2
    spans = []
    for _ in range(n):
        start = p
        p += 6
        attrs = struct.unpack('>H', buf[p:p + 2])[0]
        p += 2
        attr_spans = []
        for _ in range(attrs):
            length = struct.unpack('>I', buf[p + 2:p + 6])[0]
            attr_spans.append((p, p + 6 + length))
            p += 6 + length
        spans.append((start, attr_spans))
    return p, spans


p = 6 + 2 * struct.unpack('>H', rest[6:8])[0] + 2
p, _ = skip_members(rest, p)
methods_at = p
p, methods = skip_members(rest, p)
out = bytearray(rest)
for start, attrs in reversed(methods):
    name = pool[struct.unpack('>H', rest[start + 2:start + 4])[0]][1]
    if name != 'loadRouterMap':
        continue
    for a, b in attrs:
        if pool[struct.unpack('>H', rest[a:a + 2])[0]][1] == 'Code':
            body = struct.pack('>HHI', 1, 0, len(code)) + code + struct.pack('>HH', 0, 0)
            out[a:b] = rest[a:a + 2] + struct.pack('>I', len(body)) + body
header = data[:8] + struct.pack('>H', len(pool) + len(extra))
entries = b''.join(e[2] for e in pool[1:] if e is not None) + b''.join(extra)
target = os.path.join(classes_dir, NAME)
os.makedirs(os.path.dirname(target), exist_ok=True)
open(target, 'wb').write(header + entries + bytes(out))
print('ARouter: registered %d route classes' % len(routes))
