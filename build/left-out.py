#!/usr/bin/env python3
"""Works out build/left-out.txt: compiles (Kotlin, then javac) and moves each file that fails onto
the list with its first error, until the rest compiles. With --retry it first takes every file off
the list (but the R files) so that files whose gaps were filled come back in.
With --imports-only a file is put out for importing a left-out file, but not for naming a left-out class of
its own package (the compiler then tells whether it really needs it).
  build/left-out.py [--retry] [--imports-only] [--build-dir DIR] [--list FILE]"""
import argparse, os, re, subprocess, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
ap = argparse.ArgumentParser()
ap.add_argument('--list', default=os.path.join(root, 'build', 'left-out.txt'))
ap.add_argument('--retry', action='store_true')
ap.add_argument('--imports-only', action='store_true')
ap.add_argument('--build-dir', default=os.path.join(root, 'target'))
args = ap.parse_args()
BUILT_ELSEWHERE = ("aapt's R", "ARouter's processor", "a second copy")
LIST = os.path.abspath(args.list)


def read_list():
    head, rows = [], {}
    for line in open(LIST, encoding='utf-8'):
        if line.startswith('#'):
            head.append(line)
        elif line.strip():
            path, _, why = line.rstrip('\n').partition('\t')
            rows[path] = why
    return head, rows


def write_list(head, rows):
    with open(LIST, 'w', encoding='utf-8') as f:
        f.writelines(head)
        for path in sorted(rows):
            f.write('%s\t%s\n' % (path, rows[path]))


def declared(path):
    """The fully qualified name a file's imports would use for it."""
    rel = os.path.relpath(path, 'src/main/java')
    return os.path.splitext(rel)[0].replace(os.sep, '.')


def importers(rows):
    """Files that import a class of a left-out file, or name one of their own package's left-out
    classes: they can't compile either."""
    gone = {declared(p): p for p, why in rows.items() if not why.startswith(BUILT_ELSEWHERE)}
    found = {}
    for d, _, files in os.walk(os.path.join(root, 'src/main/java')):
        package = os.path.relpath(d, os.path.join(root, 'src/main/java')).replace(os.sep, '.')
        near = {n.rsplit('.', 1)[1]: n for n in gone if n.rsplit('.', 1)[0] == package}
        for f in files:
            path = os.path.relpath(os.path.join(d, f), root)
            if path in rows or not f.endswith(('.java', '.kt')):
                continue
            text = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
            imported = set()
            for m in re.finditer(r'^import\s+(?:static\s+)?([\w.]+)', text, re.M):
                name = m.group(1)
                imported.add(name.rsplit('.', 1)[-1])
                while name and name not in gone and '.' in name:
                    name = name.rsplit('.', 1)[0]
                if name in gone and gone[name] != path:
                    found[path] = 'imports %s, which is left out' % name
                    break
            if path in found or not near or args.imports_only:
                continue
            code = re.sub(r'"(?:\\.|[^"\\\n])*"|//[^\n]*|/\*.*?\*/', '', text, flags=re.S)
            for word in set(re.findall(r'(?<![.\w])[A-Z]\w*\b', code)) & set(near) - imported:
                if gone[near[word]] != path:
                    found[path] = 'uses %s, which is left out' % near[word]
                    break
    return found


def drop_classes(rows):
    """Deletes the class files an earlier round compiled from files now on the list, so that no stale class
    stands in for a left-out file."""
    classes = os.path.join(args.build_dir, 'classes')
    for path, why in rows.items():
        if why.startswith(BUILT_ELSEWHERE):
            continue
        rel = os.path.relpath(path, 'src/main/java')
        folder, name = os.path.split(os.path.splitext(rel)[0])
        d = os.path.join(classes, folder)
        if not os.path.isdir(d) or not os.path.isfile(os.path.join(root, path)):
            continue
        text = open(os.path.join(root, path), encoding='utf-8', errors='replace').read()
        names = {name, name + 'Kt'} | set(re.findall(r'^(?:[a-z]+ )*(?:class|object|interface|enum class|@interface) (\w+)', text, re.M))
        names |= set(re.findall(r'^@file:JvmName\("(\w+)"\)', text, re.M))
        for f in os.listdir(d):
            stem = f[:-6] if f.endswith('.class') else None
            if stem and stem.split('$')[0] in names:
                os.remove(os.path.join(d, f))


head, rows = read_list()
if args.retry:
    rows = {p: w for p, w in rows.items() if w.startswith(BUILT_ELSEWHERE)}
    write_list(head, rows)
while True:
    more = importers(rows)
    while more:
        rows.update(more)
        more = importers(rows)
    write_list(head, rows)
    drop_classes(rows)
    out = subprocess.run(['mvn', '-B', '-o', 'compile', '-Dkapt.phase=none', '-Dbuild.dir=' + args.build_dir, '-Dleft.out=' + LIST],
                         cwd=root, capture_output=True, text=True).stdout
    failed = {}
    src = os.path.join(args.build_dir, 'src-main') + '/'
    for m in re.finditer(r'^\[ERROR\] (?:file://)?(/\S+?\.(?:kt|java)):\[?(\d+)[,:]\d+\]? (.*)$', out, re.M):
        path, msg = m.group(1), m.group(3).strip()
        if not path.startswith(src):
            sys.exit('an error outside the listed sources:\n' + m.group(0))
        rel = 'src/main/java/' + path[len(src):]
        sym = re.match(r'\n\s*symbol:\s*(.*)', out[m.end():])
        if msg.endswith('cannot find symbol') and sym:
            msg += ': ' + sym.group(1).strip()
        failed.setdefault(rel, ('%s (line %s)' % (msg, m.group(2)))[:300])
    if not failed:
        if 'BUILD SUCCESS' in out:
            break
        with open(os.path.join(args.build_dir, 'left-out-mvn.log'), 'w') as f:
            f.write(out)
        sys.exit(out[-4000:] + '\n(all of it in %s)' % f.name)
    print('%d more left out' % len(failed), flush=True)
    rows.update(failed)
print('%d files left out' % len(rows))
