/*
 * Rewrites compiled project classes so that references to stub classes and their annotated members
 * point at the real classes and names, and fails the step when a renamed reference is not declared
 * in the real class. main runs collectStubs first, which moves stub class files out of the classes
 * dir and fills the stubs set. Each class file under the package dirs then gets its own Mapping.
 * Mapping asks info for supertypes and real names; info reads and caches them from the
 * stub-classes dir, the classes dir, the class path or the system class loader.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;
import java.util.zip.ZipFile;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Build step: maps the minified library names declared in stubs/ back to the real libraries.
 *
 * A stub class carries {@code @stub.Real("real.Class")}, and each member that has another real
 * name {@code @stub.Real("realName")}. Every project class under the source packages is rewritten
 * so that it uses the real classes and members; the stub classes move out of the output. The step
 * fails when a rewritten reference does not exist in the real class.
 *
 * Arguments: stubs dir, project source dir, classes dir, stub-classes dir, class path.
 */
public class StubMapper {
    /**
     * Descriptor of the stub.Real annotation, matched in info whether the annotation is
     * runtime-visible or not, since the visible flag is never checked.
     */
    private static final String REAL = "Lstub/Real;";

    /** What the mapper knows of one class: its supertypes and, for a stub, its real names. */
    static final class Info {
        /**
         * real is set only for a class carrying stub.Real, with the value's dots turned into
         * slashes; superName is null for java/lang/Object.
         */
        String superName, real;
        String[] interfaces = new String[0];
        /**
         * Keys use the stub's own descriptor, before any type in it is mapped, which is the form
         * mapMethodName looks them up with.
         */
        final Map<String, String> methods = new HashMap<>(); // name + desc -> real name
        /**
         * Keyed by name alone, so field lookups ignore the field's type.
         */
        final Map<String, String> fields = new HashMap<>(); // name -> real name
        /**
         * Every declared member, annotated or not and whatever its access; hasMember checks real
         * classes against this set.
         */
        final Set<String> declared = new LinkedHashSet<>(); // name + desc, fields as name + ":" + desc
    }

    private final Path classes;
    private final Path stubClasses;
    private final List<Path> classPath = new ArrayList<>();
    /**
     * Archives opened on first lookup stay open for the rest of the run, keyed by their path
     * string.
     */
    private final Map<String, ZipFile> jars = new HashMap<>();
    /**
     * Also caches null for names no location could supply, so a missing class is looked up only
     * once.
     */
    private final Map<String, Info> infos = new HashMap<>();
    private final Map<String, Boolean> stubAncestor = new HashMap<>();
    /**
     * Internal names of classes carrying stub.Real, kept sorted and free of duplicates.
     */
    private final Set<String> stubs = new TreeSet<>();
    /**
     * Sorted and deduplicated, so the same missing member reached twice from one class is reported
     * once.
     */
    private final Set<String> errors = new TreeSet<>();

    StubMapper(Path classes, Path stubClasses, String classPath) {
        this.classes = classes;
        this.stubClasses = stubClasses;
        // Empty entries, as from a doubled or trailing separator, are dropped.
        for (String entry : classPath.split(java.io.File.pathSeparator)) {
            if (!entry.isEmpty()) this.classPath.add(Path.of(entry));
        }
    }

    public static void main(String[] args) throws IOException {
        Path stubSources = Path.of(args[0]);
        Path sources = Path.of(args[1]);
        StubMapper mapper = new StubMapper(Path.of(args[2]), Path.of(args[3]), args[4]);
        // Must run before any rewrite, because the stubs set it fills decides what Mapping
        // renames.
        mapper.collectStubs(stubSources);
        int rewritten = 0;
        try (Stream<Path> packages = Files.list(sources)) {
            for (Path dir : packages.filter(Files::isDirectory).toList()) {
                // Only the top-level directory names of the source dir are used; each picks the
                // same-named directory under the classes dir, and one with no compiled output is
                // skipped.
                Path out = mapper.classes.resolve(dir.getFileName().toString());
                if (!Files.isDirectory(out)) continue;
                try (Stream<Path> files = Files.walk(out)) {
                    for (Path file : files.filter(p -> p.toString().endsWith(".class")).toList()) {
                        if (mapper.rewrite(file)) rewritten++;
                    }
                }
            }
        }
        // Checked only after every file is rewritten, so one run lists all missing references, but
        // the rewritten files are already on disk when the step throws.
        if (!mapper.errors.isEmpty()) {
            mapper.errors.forEach(e -> System.err.println("stub mapping: " + e));
            throw new IllegalStateException(mapper.errors.size() + " mapped references do not exist");
        }
        System.out.println("stub mapping: " + mapper.stubs.size() + " stubs, " + rewritten + " classes rewritten");
    }

    /** Finds the stub classes compiled from the stubs dir and moves them out of the output. */
    private void collectStubs(Path stubSources) throws IOException {
        Files.createDirectories(stubClasses);
        List<Path> sources;
        try (Stream<Path> files = Files.walk(stubSources)) {
            sources = files.filter(p -> p.toString().endsWith(".java") || p.toString().endsWith(".kt")).toList();
        }
        for (Path source : sources) {
            // Backslashes become slashes so the relative path doubles as an internal name: for
            // stubs/a/b/Foo.kt, base becomes a/b/Foo and simple becomes Foo.
            String base = stubSources.relativize(source).toString().replace('\\', '/');
            base = base.substring(0, base.lastIndexOf('.'));
            Path dir = classes.resolve(base).getParent();
            String simple = Path.of(base).getFileName().toString();
            if (Files.isDirectory(dir)) {
                try (Stream<Path> files = Files.list(dir)) {
                    for (Path file : files.toList()) {
                        String name = file.getFileName().toString();
                        // Foo.class and every Foo$... nested or anonymous class match; other
                        // classes in the same directory stay.
                        if (name.equals(simple + ".class") || name.startsWith(simple + "$")) {
                            Path target = stubClasses.resolve(classes.relativize(file).toString());
                            Files.createDirectories(target.getParent());
                            Files.move(file, target, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
            // The second pass lists the stub-classes copy of the directory, so it also sees files
            // left there earlier, as that directory is never cleared here.
            Path kept = stubClasses.resolve(base).getParent();
            if (!Files.isDirectory(kept)) continue;
            try (Stream<Path> files = Files.list(kept)) {
                for (Path file : files.toList()) {
                    String name = file.getFileName().toString();
                    if (name.equals(simple + ".class") || name.startsWith(simple + "$")) {
                        // For example, stub-classes/a/b/Foo$Inner.class gives the internal name
                        // a/b/Foo$Inner.
                        String internal = stubClasses.relativize(file).toString().replace('\\', '/');
                        internal = internal.substring(0, internal.length() - ".class".length());
                        Info info = info(internal);
                        if (info != null && info.real != null) {
                            stubs.add(internal);
                        } else if (info != null) {
                            // An ordinary class with a body: it stays in the build.
                            Path back = classes.resolve(internal + ".class");
                            Files.createDirectories(back.getParent());
                            Files.copy(file, back, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
        for (String stub : stubs) {
            // A real class that read finds nowhere is an error here, but the stub stays in the set
            // and its uses are still rewritten.
            if (info(info(stub).real) == null) errors.add("no real class " + info(stub).real + " for " + stub);
        }
    }

    private boolean rewrite(Path file) throws IOException {
        byte[] original = Files.readAllBytes(file);
        ClassReader reader = new ClassReader(original);
        // With flags 0 the writer keeps the frames and max stack sizes read from the input, as
        // remapped by ClassRemapper, so nothing has to be recomputed; only names change.
        ClassWriter writer = new ClassWriter(0);
        // The class's own name goes into each error message as the place of use.
        Mapping mapping = new Mapping(reader.getClassName());
        reader.accept(new ClassRemapper(writer, mapping) {
            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                AnnotationVisitor visitor = super.visitAnnotation(descriptor, visible);
                // ClassRemapper leaves plain strings in annotation values as they are, so the
                // class names in the Kotlin metadata string table need their own pass.
                return "Lkotlin/Metadata;".equals(descriptor) ? mapping.metadata(visitor) : visitor;
            }
        }, 0);
        // changed is set only when map renames a stub type, so otherwise the file is left
        // untouched.
        if (!mapping.changed) return false;
        Files.write(file, writer.toByteArray());
        return true;
    }

    /** Renames stub types and members, and checks each renamed member against the real class. */
    private final class Mapping extends Remapper {
        private final String where;
        /**
         * Set by map and never reset; rewrite reads it only after the whole class has been
         * visited.
         */
        boolean changed;

        Mapping(String where) {
            this.where = where;
        }

        @Override
        public String map(String internalName) {
            // Checking stubs first means no class file is read for ordinary names.
            Info info = stubs.contains(internalName) ? info(internalName) : null;
            if (info == null) return internalName;
            changed = true;
            return info.real;
        }

        @Override
        public String mapMethodName(String owner, String name, String descriptor) {
            // Array owners, as in a clone call on an array, name no class file; owners with no
            // stub in their hierarchy keep every name.
            if (owner.startsWith("[") || !hasStubAncestor(owner)) return name;
            // Declarations also arrive here with the rewritten class as owner, so an override in a
            // subclass of a stub takes the same real name as the stub method.
            String found = findMember(owner, name + descriptor, true, new LinkedHashSet<>());
            String real = found != null ? found : name;
            // Only a stub owner is checked, with its descriptor mapped: for stub a/S with real x/R
            // and f(La/S;)V mapped to g, x/R must declare g(Lx/R;)V.
            if (stubs.contains(owner)) check(owner, real, mapMethodDesc(descriptor), true);
            return real;
        }

        @Override
        public String mapFieldName(String owner, String name, String descriptor) {
            if (!hasStubAncestor(owner)) return name;
            String found = findMember(owner, name, false, new LinkedHashSet<>());
            String real = found != null ? found : name;
            if (stubs.contains(owner)) check(owner, real, mapDesc(descriptor), false);
            return real;
        }

        @Override
        public String mapInvokeDynamicMethodName(String name, String descriptor) {
            // For a lambda call site the return type is the functional interface; a
            // string-concatenation site returns String and keeps its name.
            Type type = Type.getReturnType(descriptor);
            if (type.getSort() != Type.OBJECT || !hasStubAncestor(type.getInternalName())) return name;
            // The call-site descriptor is not the interface method's, so matching is by name: for
            // m, the key m(Ljava/lang/Object;)V matches but map(...) does not, and with overloads
            // the first HashMap entry wins.
            String found = findByName(type.getInternalName(), name, new LinkedHashSet<>());
            return found != null ? found : name;
        }

        /** Kotlin metadata names classes in its string table (d2), with '.' for nesting. */
        AnnotationVisitor metadata(AnnotationVisitor visitor) {
            return new AnnotationVisitor(Opcodes.ASM9, visitor) {
                @Override
                public AnnotationVisitor visitArray(String name) {
                    AnnotationVisitor array = super.visitArray(name);
                    // Only the d2 array is rewritten; other metadata arrays pass through
                    // unchanged.
                    if (!"d2".equals(name)) return array;
                    return new AnnotationVisitor(Opcodes.ASM9, array) {
                        @Override
                        public void visit(String name, Object value) {
                            super.visit(name, value instanceof String text ? metadataName(text) : value);
                        }
                    };
                }
            };
        }

        private String metadataName(String text) {
            if (text.startsWith("(")) return mapMethodDesc(text);
            if (text.startsWith("L") && text.endsWith(";")) return mapDesc(text);
            // Other strings are tried as class names: a/b/Foo.Bar becomes a/b/Foo$Bar, and if that
            // is a stub with real x/R$In, the table gets x/R.In; non-stub strings such as member
            // names stay.
            String internal = text.replace('.', '$');
            return stubs.contains(internal) ? map(internal).replace('$', '.') : text;
        }

        private void check(String owner, String name, String descriptor, boolean method) {
            // Calling map here also sets changed, since owner is a stub.
            String real = map(owner);
            if (!hasMember(real, method ? name + descriptor : name + ":" + descriptor, new LinkedHashSet<>())) {
                // Methods show as name plus descriptor and fields as name:desc, e.g. x/R.g(Lx/R;)V
                // (for a/S, used in app/Foo).
                errors.add(real + "." + name + (method ? "" : ":") + descriptor + " (for " + owner + ", used in " + where + ")");
            }
        }
    }

    /**
     * Depth-first over owner and its ancestors; only stub classes contribute names, and other
     * classes just lead on to their parents. seen stops a shared interface from being searched
     * twice, and a class info cannot read ends that branch.
     */
    private String findMember(String owner, String key, boolean method, Set<String> seen) {
        Info info = info(owner);
        if (info == null || !seen.add(owner)) return null;
        if (stubs.contains(owner)) {
            String real = method ? info.methods.get(key) : info.fields.get(key);
            if (real != null) return real;
        }
        for (String parent : parents(info)) {
            String real = findMember(parent, key, method, seen);
            if (real != null) return real;
        }
        return null;
    }

    /**
     * Same walk as findMember, but matches any method whose key begins with name followed by an
     * opening parenthesis.
     */
    private String findByName(String owner, String name, Set<String> seen) {
        Info info = info(owner);
        if (info == null || !seen.add(owner)) return null;
        if (stubs.contains(owner)) {
            for (Map.Entry<String, String> method : info.methods.entrySet()) {
                if (method.getKey().startsWith(name + "(")) return method.getValue();
            }
        }
        for (String parent : parents(info)) {
            String real = findByName(parent, name, seen);
            if (real != null) return real;
        }
        return null;
    }

    /**
     * A class info cannot read counts as declaring nothing, so a missing real class makes every
     * check on it fail.
     */
    private boolean hasMember(String owner, String key, Set<String> seen) {
        Info info = info(owner);
        if (info == null || !seen.add(owner)) return false;
        if (info.declared.contains(key)) return true;
        for (String parent : parents(info)) {
            if (hasMember(parent, key, seen)) return true;
        }
        return false;
    }

    /**
     * The provisional false entry ends any re-entry for the same name while it is still being
     * resolved; a class info cannot read is true only if it is itself a stub.
     */
    private boolean hasStubAncestor(String owner) {
        Boolean known = stubAncestor.get(owner);
        if (known != null) return known;
        stubAncestor.put(owner, false);
        Info info = info(owner);
        boolean result = stubs.contains(owner);
        if (info != null && !result) {
            for (String parent : parents(info)) {
                if (hasStubAncestor(parent)) {
                    result = true;
                    break;
                }
            }
        }
        stubAncestor.put(owner, result);
        return result;
    }

    /**
     * Superclass first, then interfaces in declared order, so a mapping on the superclass chain
     * wins over one reached through an interface.
     */
    private static List<String> parents(Info info) {
        List<String> parents = new ArrayList<>(Arrays.asList(info.interfaces));
        if (info.superName != null) parents.add(0, info.superName);
        return parents;
    }

    /**
     * Reads only the class header, annotations and member names; code, debug data and frames are
     * skipped.
     */
    private Info info(String internalName) {
        if (infos.containsKey(internalName)) return infos.get(internalName);
        Info info = null;
        byte[] bytes = read(internalName + ".class");
        if (bytes != null) {
            Info found = new Info();
            new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                    found.superName = superName;
                    found.interfaces = interfaces != null ? interfaces : new String[0];
                }

                @Override
                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    return REAL.equals(descriptor) ? realValue(value -> found.real = value.replace('.', '/')) : null;
                }

                @Override
                public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                    found.declared.add(name + descriptor);
                    return new MethodVisitor(Opcodes.ASM9) {
                        @Override
                        public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
                            return REAL.equals(annotation) ? realValue(value -> found.methods.put(name + descriptor, value)) : null;
                        }
                    };
                }

                @Override
                public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
                    // The colon keeps field keys apart from method keys, whose descriptors start
                    // with an opening parenthesis.
                    found.declared.add(name + ":" + descriptor);
                    return new FieldVisitor(Opcodes.ASM9) {
                        @Override
                        public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
                            return REAL.equals(annotation) ? realValue(real -> found.fields.put(name, real)) : null;
                        }
                    };
                }
            }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
            info = found;
        }
        infos.put(internalName, info);
        return info;
    }

    /**
     * Passes each single annotation value to sink as a String; a value of another type fails the
     * cast.
     */
    private static AnnotationVisitor realValue(java.util.function.Consumer<String> sink) {
        return new AnnotationVisitor(Opcodes.ASM9) {
            @Override
            public void visit(String name, Object value) {
                sink.accept((String) value);
            }
        };
    }

    private byte[] read(String resource) {
        try {
            // The stub-classes dir comes first, so a moved stub is found there, and a class kept
            // in both dirs is read from its stub-classes copy.
            for (Path dir : List.of(stubClasses, classes)) {
                Path file = dir.resolve(resource);
                if (Files.isRegularFile(file)) return Files.readAllBytes(file);
            }
            for (Path entry : classPath) {
                // Class-path entries are tried in order: a directory by relative path and any
                // other regular file as a zip archive; entries that are neither are skipped.
                if (Files.isDirectory(entry)) {
                    Path file = entry.resolve(resource);
                    if (Files.isRegularFile(file)) return Files.readAllBytes(file);
                } else if (Files.isRegularFile(entry)) {
                    ZipFile jar = jars.get(entry.toString());
                    if (jar == null) {
                        jar = new ZipFile(entry.toFile());
                        jars.put(entry.toString(), jar);
                    }
                    var zipEntry = jar.getEntry(resource);
                    if (zipEntry != null) {
                        try (InputStream in = jar.getInputStream(zipEntry)) {
                            return in.readAllBytes();
                        }
                    }
                }
            }
            // The last resort is the system class loader of the JVM running this step, which also
            // supplies JDK classes; the result is null when even it has none.
            try (InputStream in = ClassLoader.getSystemResourceAsStream(resource)) {
                return in != null ? in.readAllBytes() : null;
            }
        } catch (IOException e) {
            // I/O failures surface unchecked, because info and the Remapper callbacks cannot throw
            // IOException.
            throw new UncheckedIOException(e);
        }
    }
}
