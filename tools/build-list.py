#!/usr/bin/env python3
"""Recomputes the pom's build list: the first-commit Java files that don't compile yet.

Run after `mvn compile` has prepared target/ (AAR classes, R, Kotlin classes). It compiles every
Java file of src/main/java with stubs/ and the generated R, drops the files javac reports errors in,
and repeats until the rest compiles; then writes the dropped files between the BEGIN and END marks
of the pom's exclude list (a folder whose files are all dropped is written as folder/**).
Kotlin files in the list are kept as they are. An error in stubs/ stops it.
Usage: python3 tools/build-list.py [--dry] [--errors PATH-PREFIX]  (--errors: print the first pass's
errors in files under src/main/java/PATH-PREFIX, and write nothing)"""
import os, re, subprocess, sys, tempfile
os.chdir(os.path.dirname(os.path.abspath(__file__)) + '/..')
SRC = 'src/main/java'
pom = open('pom.xml').read()
begin, end = '<!-- BEGIN not yet compiling -->', '<!-- END not yet compiling -->'
i, j = pom.index(begin) + len(begin), pom.index(end)
kt_kept = [l.strip() for l in pom[i:j].splitlines() if l.strip().endswith('.kt</exclude>')]
if not os.path.exists('target/cp.txt') or os.path.getmtime('target/cp.txt') < os.path.getmtime('pom.xml'):
    subprocess.run(['mvn', '-q', '-o', 'dependency:build-classpath', '-Dmdep.outputFile=target/cp.txt'], check=True)
cp = open('target/cp.txt').read().strip() + ':target/classes'
def walk(d, ext='.java'):
    return [os.path.join(r, f) for r, _, fs in os.walk(d) for f in fs if f.endswith(ext)]
files = [f for f in walk(SRC) if '$' not in os.path.basename(f)]
extra = walk('stubs') + walk('target/generated-sources/r')
out = tempfile.mkdtemp()
dropped = set()
while True:
    keep = [f for f in files if f not in dropped]
    with open(out + '/args', 'w') as a:
        a.write('\n'.join(keep + extra))
    r = subprocess.run(['javac', '-nowarn', '-proc:none', '-encoding', 'UTF-8', '-Xmaxerrs', '1000000', '--release', '17',
                        '-d', out + '/c', '-cp', cp, '@' + out + '/args'], capture_output=True, text=True)
    bad = set(re.findall(r'^(\S+\.java):\d+: error:', r.stderr, re.M))
    if '--errors' in sys.argv:
        pre = os.path.join(SRC, sys.argv[sys.argv.index('--errors') + 1])
        show = False
        for line in r.stderr.splitlines():
            m = re.match(r'^(\S+\.java):\d+: ', line)
            if m: show = m.group(1).startswith(pre) or not m.group(1).startswith(SRC)
            if show: print(line)
        sys.exit(0)
    if r.returncode == 0: break
    outside = [b for b in bad if not b.startswith(SRC)]
    if outside or not bad:
        sys.stderr.write(r.stderr[-20000:]); sys.exit('errors outside ' + SRC + ': ' + ' '.join(outside))
    dropped |= bad
    print(f'dropped {len(bad)} more, {len(dropped)} in all', flush=True)
# collapse folders whose every Java file is dropped
rel = sorted(os.path.relpath(f, SRC) for f in dropped)
dirs = {}
for f in files + walk(SRC, '.kt'):  # a folder with Kotlin files is never collapsed
    d = os.path.dirname(os.path.relpath(f, SRC))
    while True:
        dirs.setdefault(d, []).append(f in dropped)
        if not d: break
        d = os.path.dirname(d)
full = {d for d, v in dirs.items() if d and all(v)}
lines = set()
for f in rel:
    d, top = os.path.dirname(f), None
    while d:
        if d in full: top = d
        d = os.path.dirname(d)
    lines.add(f'<exclude>{top}/**</exclude>' if top else f'<exclude>{f}</exclude>')
lines = sorted(lines) + kt_kept
print(f'{len(dropped)} Java files out of {len(files)} left out; {len(lines)} lines')
if '--dry' not in sys.argv:
    ind = '\n            '
    open('pom.xml', 'w').write(pom[:i] + ind + ind.join(lines) + ind + pom[j:])
