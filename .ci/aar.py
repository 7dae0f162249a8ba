#!/usr/bin/env python3
"""Build step (run by Maven from the project root): unpack the AARs that copy-dependencies put in target/aar
(classes into target/classes) and target/aar-test (into target/test-classes), link all resources with Debian's
aapt 1 into target/resources.ap_ + R sources, and write Robolectric's test_config.properties."""
import glob, os, re, subprocess, sys, zipfile

T = os.path.abspath('target')
APP = 'com.sentineldev.dogtranslator'
MANIFEST, RES, ASSETS = (os.path.abspath(p) for p in ('src/main/AndroidManifest.xml', 'src/main/res', 'src/main/assets'))


def fix(path, values):
    """aapt 1 refuses some newer syntax of library res: rewrite our unpacked copy."""
    s = t = open(path, encoding='utf-8').read()
    if values:
        t = re.sub(r'<id (name="[^"]*")\s*/>', r'<item type="id" \1/>', t)
        t = re.sub(r'<attr [^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', '', m[0]), t)
    else:
        t = t.replace('"@id/', '"@+id/')
    if t != s:
        open(path, 'w', encoding='utf-8').write(t)


def unpack(folder, classes):
    dirs = []
    for aar in sorted(glob.glob(f'{T}/{folder}/*/*.aar')):
        d = aar[:-4]
        if not os.path.exists(d + '/.done'):
            zipfile.ZipFile(aar).extractall(d)
            for jar in glob.glob(d + '/classes.jar') + glob.glob(d + '/libs/*.jar'):
                zipfile.ZipFile(jar).extractall(classes)
            for f in glob.glob(d + '/res/*/*.xml'):
                fix(f, os.path.basename(os.path.dirname(f)).startswith('values'))
            open(d + '/.done', 'w').close()
        dirs.append(d)
    return dirs


def mtimes(top):
    for root, _, files in os.walk(top):
        yield os.path.getmtime(root)
        for f in files:
            yield os.path.getmtime(os.path.join(root, f))


unpack('aar-test', f'{T}/test-classes')
libs = [d for d in unpack('aar', f'{T}/classes') if glob.glob(d + '/res/*')]
pkgs = []
for d in libs:
    p = re.search(r'package="([^"]+)"', open(d + '/AndroidManifest.xml', encoding='utf-8').read()).group(1)
    if p != APP and p not in pkgs:
        pkgs.append(p)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST,
       '-I', '/usr/share/android-framework-res/framework-res.apk', '-S', RES]
cmd += [x for d in libs for x in ('-S', d + '/res')]
cmd += ['-A', ASSETS] if os.path.isdir(ASSETS) else []
cmd += ['-J', f'{T}/generated-sources/r', '-F', f'{T}/resources.ap_', '--extra-packages', ':'.join(pkgs)]
ap, stamp = f'{T}/resources.ap_', f'{T}/aapt.cmd'
inputs = [os.path.getmtime(MANIFEST), *mtimes(RES), *mtimes(ASSETS)]
if not (os.path.exists(ap) and os.path.exists(stamp) and open(stamp).read() == str(cmd) and os.path.getmtime(ap) > max(inputs)):
    os.makedirs(f'{T}/generated-sources/r', exist_ok=True)
    if subprocess.run(cmd).returncode:
        sys.exit('aapt failed')
    open(stamp, 'w').write(str(cmd))

props = (f'android_resource_apk={ap}\nandroid_merged_manifest={MANIFEST}\n'
         f'android_custom_package={APP}\n')
os.makedirs(f'{T}/test-classes/com/android/tools', exist_ok=True)
open(f'{T}/test-classes/com/android/tools/test_config.properties', 'w').write(props)
