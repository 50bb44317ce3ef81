#!/usr/bin/env python3
"""Build step that Maven runs first (pom.xml, exec plugin): Debian's aapt and a plain JVM build
stand in for the Android Gradle plugin here.

Each AAR in target/aar gives its classes.jar and libs/*.jar to target/classes and its res/ to
target/aar-res, rewritten where aapt v1 (Android 10) cannot read today's library resources. aapt
links src/main/res with them into target/resources.ap_ and writes the libraries' R classes, which
javac compiles into target/classes; the R classes of com.pelnolia.app and androidx.recyclerview are
the committed ones, whose ids res/values/public.xml pins. Last comes the test_config.properties
through which Robolectric finds the manifest and the resources.
"""
import glob
import io
import os
import re
import shutil
import subprocess
import zipfile

TARGET = os.path.abspath('target')
CLASSES = os.path.join(TARGET, 'classes')
MANIFEST = os.path.abspath('src/main/AndroidManifest.xml')
APP_RES = 'src/main/res'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
COMMITTED_R = ('com/pelnolia/app/R.java', 'androidx/recyclerview/R.java')
STAMP = os.path.join(TARGET, 'resources.ap_')


def newest_input():
    inputs = [__file__, 'pom.xml', MANIFEST] + glob.glob(APP_RES + '/**', recursive=True)
    return max(os.path.getmtime(p) for p in inputs)


def new_api_folder(folder):
    """Folders qualified for API 30 and above hold attributes that aapt v1 does not know."""
    m = re.search(r'-v(\d+)$', folder)
    return m is not None and int(m.group(1)) >= 30


def unpack(aar, res_root):
    """Unzips the AAR's classes and its res/; returns its package when it has an R class."""
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or re.fullmatch(r'libs/[^/]+\.jar', name):
                with zipfile.ZipFile(io.BytesIO(z.read(name))) as jar:
                    jar.extractall(CLASSES)
            elif name.startswith('res/') and not name.endswith('/') and not new_api_folder(name.split('/')[1]):
                z.extract(name, res_root)
        has_r = 'R.txt' in z.namelist() and z.read('R.txt').strip()
        return re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1) if has_r else None


def read_macros(files):
    """Material's <macro>s, which aapt v1 does not know, each resolved to its final value."""
    macros = {}
    for f in files:
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()))
    for name, value in macros.items():
        while value.startswith('@macro/'):
            value = macros[value[len('@macro/'):]]
        macros[name] = value
    return macros


def rewrite(text, in_values, macros):
    if in_values:
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr [^>]*name="android:[^>]*>', lambda m: re.sub(r'\s*format="[^"]*"', '', m.group(0)), text)
        text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    else:
        text = text.replace('"@id/', '"@+id/')
    return re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)


def main():
    if os.path.exists(STAMP) and os.path.getmtime(STAMP) > newest_input():
        return
    res_root = os.path.join(TARGET, 'aar-res')
    gen = os.path.join(TARGET, 'r-gen')
    for d in (res_root, gen):
        shutil.rmtree(d, ignore_errors=True)
    os.makedirs(gen)
    packages, res_dirs = [], [APP_RES]
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aar', '*.aar'))):
        root = os.path.join(res_root, os.path.basename(aar)[:-4])
        package = unpack(aar, root)
        if package and package not in packages:
            packages.append(package)
        if os.path.isdir(os.path.join(root, 'res')):
            res_dirs.append(os.path.join(root, 'res'))
    files = glob.glob(res_root + '/*/res/*/*.xml')
    macros = read_macros(f for f in files if '/values' in f)
    for f in files:
        text = open(f, encoding='utf-8').read()
        new = rewrite(text, os.path.basename(os.path.dirname(f)).startswith('values'), macros)
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)

    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id', '-M', MANIFEST,
               '-I', FRAMEWORK, '-J', gen, '-F', STAMP + '.tmp', '--extra-packages', ':'.join(packages)]
    for d in res_dirs:
        command += ['-S', d]
    subprocess.run(command, check=True)
    for r in COMMITTED_R:
        os.remove(os.path.join(gen, r))
    sources = glob.glob(gen + '/**/R.java', recursive=True)
    for r in sources:
        # aapt v1 drops android:lStar (API 31) from ColorStateListItem; core still reads its index.
        text = open(r).read()
        text = re.sub(r'(\n\s*public static int ColorStateListItem_lStar = (\d+);)',
                      r'\1\n        public static int ColorStateListItem_android_lStar = \2;', text)
        open(r, 'w').write(text)
    subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-d', CLASSES] + sources, check=True)

    config = os.path.join(CLASSES, 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as out:
        out.write(f'android_merged_manifest={MANIFEST}\nandroid_resource_apk={STAMP}\n'
                  'android_custom_package=com.pelnolia.app\n')
    os.replace(STAMP + '.tmp', STAMP)


if __name__ == '__main__':
    main()
