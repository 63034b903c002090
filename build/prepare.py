#!/usr/bin/env python3
"""Runs at generate-sources (see pom.xml):

1. unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes.jar and
   libs/*.jar go into target/classes, their res into target/aar-res, rewritten for aapt 1;
2. links src/main/res with the libraries' res through Debian's aapt: com.ralvotro.angpai.R and
   target/resources.ap_; each library package that has resources gets a small R extending the app's;
3. copies src/main/java, less the files of build/not-built.txt, to target/build-src, which both
   compilers read;
4. writes the test_config.properties through which Robolectric finds the resources.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
APP_PACKAGE = 'com.ralvotro.angpai'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# Packages whose code reads an R of its own that no AAR brings.
OWN_R_PACKAGES = ['com.lornelio.xbase']


def unpack_aars():
    aars = os.path.join(TARGET, 'aars')
    shutil.rmtree(os.path.join(TARGET, 'aar-jars'), ignore_errors=True)
    classes = os.path.join(TARGET, 'classes')
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = [], []
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith('.aar'):
            continue
        stem = name[:-4]
        with zipfile.ZipFile(os.path.join(aars, name)) as aar:
            names = aar.namelist()
            for i, jar in enumerate([n for n in names if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]):
                data = aar.read(jar)
                extract_jar(data, classes)
                # The same classes as jars, for build/full-compile.py's class path.
                os.makedirs(os.path.join(TARGET, 'aar-jars'), exist_ok=True)
                with open(os.path.join(TARGET, 'aar-jars', '%s-%d.jar' % (stem, i)), 'wb') as f:
                    f.write(data)
            manifest = aar.read('AndroidManifest.xml').decode('utf-8', 'replace')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            r_txt = aar.read('R.txt').decode() if 'R.txt' in names else ''
            if r_txt.strip():
                packages.append(package)
            res_files = [n for n in names if n.startswith('res/') and not n.endswith('/')]
            if res_files:
                out = os.path.join(TARGET, 'aar-res', stem)
                shutil.rmtree(out, ignore_errors=True)
                for n in res_files:
                    path = os.path.join(out, n)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    data = aar.read(n)
                    if n.endswith('.xml'):
                        data = fix_res(n, data.decode('utf-8')).encode('utf-8')
                    with open(path, 'wb') as f:
                        f.write(data)
                res_dirs.append(os.path.join(out, 'res'))
    return res_dirs, packages


def extract_jar(data, out):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for n in jar.namelist():
            if n.endswith('/') or n.startswith('META-INF/') or n.endswith('module-info.class'):
                continue
            path = os.path.join(out, n)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(jar.read(n))


def fix_res(name, text):
    """What aapt 1 refuses in newer AARs' resources."""
    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
    if name.split('/')[1].startswith('values'):
        text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr name="android:lStar"\s*/>', '', text)
        text = re.sub(r'<attr\b[^>]*name="android:[^"]*"[^>]*>',
                      lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)

        def dedupe(match):
            seen, kept = set(), []
            for line in match.group(0).split('\n'):
                m = re.match(r'\s*<attr\b[^>]*name="([^"]+)"[^>]*/>\s*$', line)
                if m:
                    if m.group(1) in seen:
                        continue
                    seen.add(m.group(1))
                kept.append(line)
            return '\n'.join(kept)
        text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, text, flags=re.S)
    else:
        text = text.replace('"@id/', '"@+id/')
    return text


def link_resources(res_dirs, packages):
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(BASE, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(BASE, 'src/main/res')]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(BASE, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-J', gen, '--custom-package', APP_PACKAGE,
            '-F', os.path.join(TARGET, 'resources.ap_')]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('aapt failed')
    r_path = os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java')
    with open(r_path) as f:
        r_java = f.read()
    r_java = r_java.replace('public static final class ', 'public static class ')
    # androidx.core reads ColorStateListItem_android_lStar; this framework-res has no lStar.
    m = re.search(r'public static final int ColorStateListItem_lStar ?= ?(\w+);', r_java)
    if m:
        r_java = r_java.replace(m.group(0), m.group(0) + '\n        public static final int ColorStateListItem_android_lStar = ' + m.group(1) + ';')
    with open(r_path, 'w') as f:
        f.write(r_java)
    kinds = re.findall(r'public static class (\w+) \{', r_java)
    for package in sorted(set(packages + OWN_R_PACKAGES)):
        if package == APP_PACKAGE:
            continue
        path = os.path.join(gen, *package.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        body = ''.join('    public static final class %s extends %s.R.%s {}\n' % (k, APP_PACKAGE, k) for k in kinds)
        with open(path, 'w') as f:
            f.write('package %s;\n\npublic final class R {\n%s}\n' % (package, body))


def copy_sources():
    src = os.path.join(BASE, 'src/main/java')
    out = os.path.join(TARGET, 'build-src')
    skip = set()
    with open(os.path.join(BASE, 'build/not-built.txt')) as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith('#'):
                skip.add(line)
    wanted = set()
    for root, _, files in os.walk(src):
        for n in files:
            rel = os.path.relpath(os.path.join(root, n), src)
            if rel not in skip:
                wanted.add(rel)
    for root, _, files in os.walk(out):
        for n in files:
            rel = os.path.relpath(os.path.join(root, n), out)
            if rel not in wanted:
                os.remove(os.path.join(root, n))
    for rel in wanted:
        a, b = os.path.join(src, rel), os.path.join(out, rel)
        if not os.path.exists(b) or os.path.getmtime(a) != os.path.getmtime(b) or os.path.getsize(a) != os.path.getsize(b):
            os.makedirs(os.path.dirname(b), exist_ok=True)
            shutil.copy2(a, b)


def write_test_config():
    out = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(BASE, 'src/main/AndroidManifest.xml'))
        f.write('android_merged_resources=%s\n' % os.path.join(BASE, 'src/main/res'))
        f.write('android_merged_assets=%s\n' % os.path.join(BASE, 'src/main/assets'))
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    link_resources(*unpack_aars())
    copy_sources()
    write_test_config()
