#!/usr/bin/env python3
"""The full-compile check: compiles every first-commit source and everything added (src/main/java,
stubs/java and the generated R), whatever build/not-built.txt says, into target/full-check, and
prints the errors per file and their count. It never fails the shell.

    python3 build/full-compile.py            errors per file, then the totals
    python3 build/full-compile.py -v PATH..  also each error of the files whose path holds PATH
    python3 build/full-compile.py --update   rewrites build/not-built.txt: the sources that do not
                                             compile with what compiles (repeated to a fixed point)
"""
import os
import re
import subprocess
import sys

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
OUT = os.path.join(TARGET, 'full-check')
SRC = os.path.join(BASE, 'src/main/java')
ROOTS = [SRC, os.path.join(BASE, 'stubs/java'), os.path.join(TARGET, 'generated-sources/r')]


def mvn_classpath(profile, name):
    out = os.path.join(TARGET, name)
    cmd = ['mvn', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + out, '-Dmdep.includeScope=compile']
    if profile:
        cmd.insert(2, '-P' + profile)
    subprocess.run(cmd, cwd=BASE, check=True)
    with open(out) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def sources():
    found = []
    for root in ROOTS:
        for d, _, files in os.walk(root):
            found += [os.path.join(d, n) for n in files if n.endswith(('.java', '.kt'))]
    return sorted(found)


def mirror(files):
    """Hard links of the given sources under target/full-check/src, one folder per root: Kotlin
    resolves the Java packages only of the source folders it is given."""
    out = os.path.join(OUT, 'src')
    subprocess.run(['rm', '-rf', out], check=True)
    roots = []
    for i, root in enumerate(ROOTS):
        dest = os.path.join(out, str(i))
        roots.append(dest)
        for f in files:
            if f.startswith(root + os.sep):
                path = os.path.join(dest, os.path.relpath(f, root))
                os.makedirs(os.path.dirname(path), exist_ok=True)
                os.link(f, path)
    return roots


def original(path):
    """The source behind a path in the mirror."""
    path = os.path.normpath(os.path.join(BASE, path))
    prefix = os.path.join(OUT, 'src') + os.sep
    if path.startswith(prefix):
        i, rel = path[len(prefix):].split(os.sep, 1)
        return os.path.join(ROOTS[int(i)], rel)
    return path


def run_kotlinc(roots, compiler_cp, cp, errors):
    kout = os.path.join(OUT, 'kotlin')
    args = ['java', '-Xmx3g', '-Xss8m', '-XX:+UseSerialGC', '-cp', os.pathsep.join(compiler_cp), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
            '-d', kout, '-classpath', os.pathsep.join(cp), '-jvm-target', '17', '-no-stdlib', '-no-reflect',
            '-Xjvm-default=all-compatibility', '-Xnullability-annotations=@android.annotation:warn', '-nowarn'] + roots
    r = subprocess.run(args, capture_output=True, text=True, cwd=BASE)
    for line in (r.stdout + r.stderr).splitlines():
        m = re.match(r'(?:e: )?(?:file://)?([^:\s]+\.kt):(\d+):(\d+):? error: (.*)', line)
        if m:
            errors.setdefault(original(m.group(1)), []).append('%s:%s %s' % (m.group(2), m.group(3), m.group(4)))
    return kout


def run_javac(files, cp, errors):
    jout = os.path.join(OUT, 'java')
    os.makedirs(jout, exist_ok=True)
    argfile = os.path.join(OUT, 'javac.args')
    with open(argfile, 'w') as f:
        f.write('\n'.join('"%s"' % p for p in files))
    args = ['javac', '-J-Xmx2g', '-J-XX:+UseSerialGC', '-proc:none', '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8',
            '-d', jout, '-cp', os.pathsep.join(cp), '@' + argfile]
    r = subprocess.run(args, capture_output=True, text=True)
    last = None
    for line in (r.stdout + r.stderr).splitlines():
        m = re.match(r'(/\S+\.java):(\d+): error: (.*)', line)
        if m:
            last = errors.setdefault(m.group(1), [])
            last.append('%s %s' % (m.group(2), m.group(3)))
        elif last is not None and line.strip().startswith('symbol:'):
            last[-1] += ' (%s)' % ' '.join(line.split()[1:])


def check(files, compiler_cp, cp):
    errors = {}
    kout = run_kotlinc(mirror(files), compiler_cp, cp, errors)
    # Kotlin writes nothing while any file fails: again without the failing files, until the rest
    # compiles, so that javac sees those classes.
    failed, keep = dict(errors), list(files)
    while failed:
        keep = [f for f in keep if f not in failed]
        subprocess.run(['rm', '-rf', kout], check=True)
        failed = {}
        run_kotlinc(mirror(keep), compiler_cp, cp, failed)
    java = [f for f in files if f.endswith('.java')]
    run_javac(java, cp + [kout], errors)
    return errors


def main():
    args = sys.argv[1:]
    subprocess.run(['mvn', '-q', 'generate-sources'], cwd=BASE, check=True)
    cp = mvn_classpath(None, 'compile.cp')
    cp += [os.path.join(TARGET, 'aar-jars', n) for n in sorted(os.listdir(os.path.join(TARGET, 'aar-jars')))]
    compiler_cp = [p for p in mvn_classpath('kotlinc', 'kotlinc.cp') if p.endswith('.jar') and 'android-all' not in p]
    files = sources()
    if '--update' in args:
        first = set(f for f in files if f.startswith(SRC + os.sep))
        keep = list(files)
        while True:
            errors = check(keep, compiler_cp, cp)
            bad = set(errors)
            if not bad:
                break
            keep = [f for f in keep if f not in bad]
            print('%d files compile so far; %d with errors left out' % (len(keep), len(bad)))
        left_out = sorted(os.path.relpath(f, SRC) for f in first - set(keep))
        with open(os.path.join(BASE, 'build/not-built.txt'), 'w') as f:
            f.write('# First-commit sources (paths under src/main/java) that are not in the build yet: both compilers skip them.\n')
            f.write(''.join(p + '\n' for p in left_out))
        print('build/not-built.txt: %d files' % len(left_out))
        return
    errors = check(files, compiler_cp, cp)
    verbose = [a for a in args if a != '-v']
    for path in sorted(errors, key=lambda p: (-len(errors[p]), p)):
        rel = os.path.relpath(path, BASE)
        print('%5d  %s' % (len(errors[path]), rel))
        if '-v' in args and any(v in rel for v in verbose):
            for e in errors[path]:
                print('         ' + e)
    total = sum(len(e) for e in errors.values())
    print('full-compile check: %d errors in %d of %d files' % (total, len(errors), len(files)))


if __name__ == '__main__':
    main()
