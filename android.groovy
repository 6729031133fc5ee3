// Android build step for Maven, run by gmavenplus in generate-sources (binds `project`, `log`).
// 1. unpacks every resolved AAR and puts its classes.jar (and libs/*.jar) on the class paths;
// 2. links src/main/res + every AAR's res/ with aapt v1 against the API 29 framework into
//    target/resources.ap_, generates R.java for the app and for every library package;
// 3. writes com/android/tools/test_config.properties so Robolectric loads that APK.
// Library resources that name android attributes newer than the framework (e.g. android:lStar)
// are stripped before linking; their styleable slots are put back into R with the real ids.
import groovy.xml.XmlSlurper
import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def prop = { String k, String d -> session.userProperties.getProperty(k) ?: project.properties.getProperty(k) ?: d }
String aapt = prop('android.aapt', 'aapt')
String framework = prop('android.framework', '/usr/share/android-framework-res/framework-res.apk')
File base = project.basedir
File out = new File(project.build.directory)
File aarRoot = new File(out, 'aar')
File manifest = new File(base, 'src/main/AndroidManifest.xml')
File appRes = new File(base, 'src/main/res')
String appPackage = new XmlSlurper().parse(manifest).@package.text()

def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            File f = new File(dest, e.name)
            if (e.directory) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            f.withOutputStream { o -> o << z.getInputStream(e) }
        }
    }
}

// ---- 0. `mvn generate-sources -Dandroid.lock`: re-resolve <android.libraries> Gradle-style and
// rewrite the generated block of pom.xml. Gradle reads .module metadata; Maven only has POMs, whose
// AAR dependencies are often typed jar and whose multiplatform roots hide the -android artifact.
// So the block is flat: highest requested version wins, POM dependencyManagement acts as a
// constraint, KMP roots are replaced by their -android/-jvm artifact, nothing transitive.
if (prop('android.lock', null) != null) {
    String repo = prop('android.lock.repo', 'https://repo.maven.apache.org/maven2')
    File cacheDir = new File(out, 'lock-cache'); cacheDir.mkdirs()
    def fetch = { String path ->
        File c = new File(cacheDir, path.replace('/', '_'))
        if (!c.exists()) { try { c.text = new URL("$repo/$path").getText('UTF-8') } catch (IOException e) { c.text = '' } }
        c.text ?: null
    }
    def vkey = { String v -> v.split(/[.\-]/).collect { it.isLong() ? [1, it as long, ''] : [0, 0L, it] } }
    def vcmp = { String a, String b ->
        def x = vkey(a), y = vkey(b)
        for (int i = 0; i < Math.max(x.size(), y.size()); i++) {
            if (i >= x.size()) return -1
            if (i >= y.size()) return 1
            int c = (x[i][0] <=> y[i][0]) ?: (x[i][1] <=> y[i][1]) ?: (x[i][2] <=> y[i][2])
            if (c) return c
        }
        0
    }
    def vmax = { Collection<String> vs -> vs.max { a, b -> vcmp(a, b) } }
    def tag = { String x, String t -> def m = (x ?: '') =~ /(?s)<$t>\s*(.*?)\s*<\/$t>/; m.find() ? m.group(1) : null }
    def path = { String g, String a, String v, String ext -> "${g.replace('.', '/')}/$a/$v/$a-$v.$ext".toString() }
    def bumped = [:]
    def avail = { String g, String a, String v ->     // partial mirror: take the next version it has
        if (fetch(path(g, a, v, 'pom'))) return v
        String key = "$g:$a:$v"
        if (!bumped.containsKey(key)) {
            def meta = fetch("${g.replace('.', '/')}/$a/maven-metadata.xml") ?: ''
            def next = (meta =~ /<version>([^<]+)<\/version>/).collect { it[1] }
                .findAll { vcmp(it, v) > 0 && !(it =~ /(?i)alpha|beta|rc/) }.sort { x, y -> vcmp(x, y) }
                .find { fetch(path(g, a, it, 'pom')) }
            if (!next) throw new IllegalStateException("no pom for $key")
            log.warn("android.lock: $key is not on the repository, using $next")
            bumped[key] = next
        }
        bumped[key]
    }
    def model
    model = { String g, String a, String v ->         // [props, managed, packaging, pom] with parents
        String pom = fetch(path(g, a, v, 'pom'))
        def props = [:], mgmt = [:]
        String par = tag(pom, 'parent')
        if (par) { def pm = model(tag(par, 'groupId'), tag(par, 'artifactId'), tag(par, 'version')); props.putAll(pm[0]); mgmt.putAll(pm[1]) }
        (tag(pom, 'properties') ?: '').findAll(/<([\w.\-]+)>([^<]*)<\/\1>/) { all, k, val -> props[k] = val }
        props['project.version'] = v
        def sub = { String s -> s?.replaceAll(/\$\{([^}]+)\}/) { all, k -> props[k] ?: all } }
        (tag(tag(pom, 'dependencyManagement'), 'dependencies') ?: '').findAll(/(?s)<dependency>(.*?)<\/dependency>/) { all, d ->
            if (tag(d, 'scope') == 'import') mgmt.putAll(model(sub(tag(d, 'groupId')), sub(tag(d, 'artifactId')), sub(tag(d, 'version')))[1])
            else if (tag(d, 'version')) mgmt["${sub(tag(d, 'groupId'))}:${sub(tag(d, 'artifactId'))}".toString()] = sub(tag(d, 'version'))
        }
        [props, mgmt, tag(pom, 'packaging') ?: 'jar', pom, sub]
    }
    def deps = { String g, String a, String v ->      // [g, a, version, type] of compile+runtime deps
        def (props, mgmt, packaging, pom, sub) = model(g, a, v)
        String body = pom.replaceAll(/(?s)<(dependencyManagement|build|profiles)>.*?<\/\1>/, '')
        body.findAll(/(?s)<dependency>(.*?)<\/dependency>/) { all, d ->
            if (!((tag(d, 'scope') ?: 'compile') in ['compile', 'runtime']) || tag(d, 'optional') == 'true') return null
            String dg = sub(tag(d, 'groupId')), da = sub(tag(d, 'artifactId'))
            String dv = sub(tag(d, 'version')) ?: mgmt["$dg:$da".toString()]
            if (!dv || dv.contains('$')) throw new IllegalStateException("$g:$a:$v: no version for $dg:$da")
            [dg, da, dv.replaceAll(/[\[\]()]/, '').split(',')[0], tag(d, 'type') ?: 'jar']
        }.findAll()
    }
    def tokens = prop('android.libraries', '').split(/\s+/).findAll()
    def pins = tokens.findAll { it.startsWith('=') }.collectEntries { def t = it.substring(1).split(':'); ["${t[0]}:${t[1]}".toString(), t[2]] }
    def roots = tokens.findAll { !it.startsWith('=') }.collect { def t = it.split(':'); [ga: "${t[0]}:${t[1]}".toString(), v: t[2], test: t.size() > 3] }
    def sel = roots.collectEntries { [it.ga, it.v] }
    def seen, isAar, scope
    for (int round = 0; round < 50; round++) {
        def req = [:], cons = [:]
        seen = [] as Set; isAar = [] as Set; scope = [:]
        def todo = roots.collect { [it.ga, it.test ? 'test' : 'main'] }
        while (todo) {
            def (ga, sc) = todo.pop()
            if (!seen.add("$ga $sc".toString())) continue
            if (scope[ga] != 'main') scope[ga] = sc
            def (g, a) = ga.split(':')
            String v = sel[ga] = avail(g, a, sel[ga])
            def m = model(g, a, v)
            if (m[2] == 'aar') isAar << ga
            m[1].each { k, cv -> if (!cv.contains('$')) cons.computeIfAbsent(k) { [] as Set } << cv.replaceAll(/[\[\]]/, '') }
            deps(g, a, v).each { dg, da, dv, dt ->
                String dga = "$dg:$da"
                if (dt == 'aar') isAar << dga
                req.computeIfAbsent(dga) { [] as Set } << dv
                sel.putIfAbsent(dga, dv)
                todo << [dga, sc]
            }
        }
        def next = new LinkedHashMap(sel)
        req.each { k, vs -> next[k] = pins[k] ?: vmax(vs + (cons[k] ?: []) + [sel[k]]) }
        if (next == sel) break
        sel = next
    }
    def lines = []
    seen.collect { it.split(' ')[0] }.unique().sort { x, y -> def (xg, xa) = x.split(':'); def (yg, ya) = y.split(':'); xg <=> yg ?: xa <=> ya }.each { String ga ->
        def (g, a) = ga.split(':'); String v = sel[ga]
        if (deps(g, a, v).any { it[0] == g && it[1] in [a + '-android', a + '-jvm'] }) return   // KMP root
        boolean hasJar = fetch(path(g, a, v, 'jar')) != null
        boolean aar = ga in isAar || (!hasJar && model(g, a, v)[2] == 'aar')
        if (!aar && !hasJar) return                                                        // pom only
        lines << "    <dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version>" +
            (aar ? '<type>aar</type>' : '') + (scope[ga] == 'test' ? '<scope>test</scope>' : '') +
            '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
    }
    File pomFile = new File(base, 'pom.xml')
    String pom = pomFile.getText('UTF-8')
    def m = pom =~ /(?s)(<!-- BEGIN LOCK[^\n]*\n).*?(\n\s*<!-- END LOCK -->)/
    if (!m.find()) throw new IllegalStateException('no BEGIN LOCK / END LOCK markers in pom.xml')
    pomFile.setText(pom.substring(0, m.end(1)) + lines.join('\n') + pom.substring(m.start(2)), 'UTF-8')
    log.info("android.lock: wrote ${lines.size()} dependencies into pom.xml")
    return
}

// ---- 1. AAR classes onto the class path -------------------------------------------------
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'
def libs = []                       // [dir:, pkg:] in resolution order (dependents first)
def extra = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File dir = new File(aarRoot, "${a.groupId}-${a.artifactId}")
    File stamp = new File(dir, '.unpacked')
    if (!stamp.exists() || stamp.text != a.file.path) {
        dir.deleteDir(); unzip(a.file, dir); stamp.text = a.file.path
    }
    a.file = new File(dir, 'classes.jar')
    a.artifactHandler = jarHandler
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { j ->
        def x = new DefaultArtifact(a.groupId, "${a.artifactId}-${j.name}", a.version, a.scope, 'jar', null, jarHandler)
        x.file = j; x.resolved = true; extra << x
    }
    libs << [dir: dir, pkg: new XmlSlurper().parse(new File(dir, 'AndroidManifest.xml')).@package.text()]
}
project.artifacts.addAll(extra)

// ---- 2a. strip android attributes unknown to the framework we link against -------------------
File fwDump = new File(out, 'aapt/framework-public.txt')
if (!fwDump.exists()) {
    fwDump.parentFile.mkdirs()
    def text = [aapt, 'dump', 'resources', framework].execute().text
    fwDump.text = (text =~ /spec resource 0x01\w+ android:(\w+\/[\w.]+): flags=0x4\w+/).collect { it[1] }.join('\n')
}
Set<String> fw = fwDump.readLines() as Set
def known = { String type, String name -> fw.contains(type + "/" + name) }
def strippedAttrs = [] as Set
libs.each { lib ->
    File res = new File(lib.dir, 'res')
    File done = new File(lib.dir, '.stripped')
    if (!res.directory || done.exists()) return
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        String t = f.getText('UTF-8'), o = t
        // <attr name="android:lStar"/> inside declare-styleable (aapt v1 also rejects a format= on one)
        t = t.replaceAll(/(\s*)<attr\b[^>]*?\bname="android:(\w+)"[^>]*?\/>/) { all, ws, n -> known('attr', n) ? "$ws<attr name=\"android:$n\"/>" : '' }
        // aapt2 accepts forward references to ids declared later; aapt v1 wants @+id
        if (!f.parentFile.name.startsWith('values')) t = t.replaceAll(/="@id\//, '="@+id/')
        // aapt2 shorthand <id name="x"/> -> <item type="id" name="x"/>
        t = t.replaceAll(/<id name="(\w+)"\s*\/>/, '<item type="id" name="$1"/>')
        // style items that set such an attribute, or refer to unknown framework resources
        t = t.replaceAll(/(?s)\s*<item name="android:(\w+)"[^>]*>(.*?)<\/item>/) { all, n, v ->
            def refs = (v =~ /[@?]android:(?:(\w+)\/)?([\w.]+)/).collect { [it[1] ?: 'attr', it[2]] }
            known('attr', n) && refs.every { known(it[0], it[1]) } ? all : '' }
        // XML attributes android:foo="..." with an unknown name or value
        t = t.replaceAll(/\s+android:(\w+)="([^"]*)"/) { all, n, v ->
            def m = v =~ /^[@?]android:(?:(\w+)\/)?([\w.]+)$/
            known('attr', n) && (!m.matches() || known(m.group(1) ?: 'attr', m.group(2))) ? all : '' }
        if (t != o) { f.setText(t, 'UTF-8'); log.debug("stripped API>29 attributes in $f") }
    }
    done.text = 'ok'
}

// ---- 2b. aapt ---------------------------------------------------------------------------
File gen = new File(out, 'generated-sources/r')
File apk = new File(out, 'resources.ap_')
File sym = new File(out, 'aapt')
def resDirs = [appRes] + libs.collect { new File(it.dir, 'res') }.findAll { it.directory && it.list().length > 0 }
def cmd = [aapt, 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', framework, '-F', apk.path,
           '-J', sym.path, '--output-text-symbols', sym.path,
           '--min-sdk-version', prop('android.minSdk', '21'), '--target-sdk-version', prop('android.targetSdk', '35')]
resDirs.each { cmd += ['-S', it.path] }
sym.mkdirs()
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessErrorStream(err)
proc.inputStream.text
if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed:\n$err")

// ---- 2c. R classes: app package gets every symbol, each library package its own R.txt ones
def readRtxt = { File f ->                 // R.txt lines in order; index lines know their styleable
    def rows = [], owner = null
    f.eachLine { l ->
        def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
        if (!m.matches()) return
        boolean arr = m.group(1) == 'int[]'
        if (arr) owner = m.group(3)
        rows << [key: "${m.group(2)} ${m.group(3)}".toString(), value: m.group(4).trim(),
                 owner: (!arr && m.group(2) == 'styleable') ? owner : null, name: m.group(3)]
    }
    rows
}
def ids = { String v -> v.replaceAll(/[{}\s]/, '').split(',').findAll { it } }
def table = new LinkedHashMap<String, String>()
def arrays = [:]                           // styleable -> [attr suffix -> id]
readRtxt(new File(sym, 'R.txt')).each { r ->
    table[r.key] = r.value
    if (r.owner) arrays.computeIfAbsent(r.owner) { [:] }[r.name.substring(r.owner.length() + 1)] = ids(table["styleable ${r.owner}".toString()])[r.value as int]
}
// put back android:* attrs stripped from a styleable, with the id the library itself was built with
libs.each { lib ->
    File rtxt = new File(lib.dir, 'R.txt')
    if (!rtxt.exists()) return
    def lt = [:]
    readRtxt(rtxt).each { r ->
        lt[r.key] = r.value
        if (r.owner && !table.containsKey(r.key) && arrays.containsKey(r.owner)) {
            arrays[r.owner][r.name.substring(r.owner.length() + 1)] = ids(lt["styleable ${r.owner}".toString()])[r.value as int]
            strippedAttrs << r.name
        }
    }
}
arrays.each { s, m ->
    def uniq = m.values().toList().unique().sort { Long.decode(it) }
    table["styleable $s".toString()] = '{ ' + uniq.join(', ') + ' }'
    m.each { attr, id -> table["styleable ${s}_$attr".toString()] = uniq.indexOf(id) as String }
}
if (strippedAttrs) log.info("android: re-added to R.styleable (framework attrs newer than API 29): ${strippedAttrs.sort().join(', ')}")

def writeR = { String pkg, Collection<String> keys ->
    def byType = new TreeMap<String, List<String>>()
    keys.each { k -> def (type, name) = k.split(' '); byType.computeIfAbsent(type) { [] } << name }
    File f = new File(gen, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.withWriter('UTF-8') { w ->
        w << "package $pkg;\n\npublic final class R {\n"
        byType.each { type, names ->
            w << "  public static final class $type {\n"
            names.sort().each { n ->
                String v = table["$type $n".toString()] ?: "0"
                w << (v.startsWith('{') ? "    public static final int[] $n = ${v};\n" : "    public static final int $n = ${v};\n")
            }
            w << "  }\n"
        }
        w << "}\n"
    }
}
gen.deleteDir()
writeR(appPackage, table.keySet())
def missing = [] as Set
libs.groupBy { it.pkg }.each { pkg, group ->
    if (pkg == appPackage || new File(base, "src/main/java/${pkg.replace('.', '/')}/R.java").exists()) return   // checked-in R stays
    def keys = [] as Set
    group.each { lib -> File rt = new File(lib.dir, 'R.txt'); if (rt.exists()) readRtxt(rt).each { keys << it.key } }
    if (!keys) return
    missing.addAll(keys.findAll { !table.containsKey(it) })
    writeR(pkg, keys)
}
if (missing) log.warn("android: ${missing.size()} library R symbols not in the linked table (set to 0): ${missing.take(20)}")
project.addCompileSourceRoot(gen.path)

// ---- 3. Robolectric binary resources -------------------------------------------------------
File cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${manifest.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=$appPackage
"""
log.info("android: ${libs.size()} AARs, ${resDirs.size() - 1} with resources -> ${apk.name}")
