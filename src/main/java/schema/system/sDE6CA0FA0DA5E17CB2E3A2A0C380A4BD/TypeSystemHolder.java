/*
 * Builds and holds the XMLBeans schema type system of this package. Loading the class creates
 * SchemaTypeSystemImpl by reflection through its constructor that takes a Class, passing this
 * holder, then resolves the result. The Class objects it needs are cached in two static fields,
 * filled on first use by classForName.
 */
package schema.system.sDE6CA0FA0DA5E17CB2E3A2A0C380A4BD;

import org.apache.xmlbeans.SchemaTypeSystem;

public final class TypeSystemHolder {
    public static final SchemaTypeSystem typeSystem =
        loadTypeSystem();

    static {
        // Static initializers run in textual order, so typeSystem is already assigned here; placed
        // above the field, this would dereference null.
        typeSystem.resolve();
    }
    
    private TypeSystemHolder() { }

    private static final SchemaTypeSystem loadTypeSystem() {
        try {
            // The implementation class is loaded and initialized through this holder's own class
            // loader, so it is found wherever the holder was found.
            SchemaTypeSystem ts = (SchemaTypeSystem) Class.forName(
                "org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl", true, (holderClass == null ? (holderClass = classForName("schema.system.sDE6CA0FA0DA5E17CB2E3A2A0C380A4BD.TypeSystemHolder")) : holderClass).getClassLoader()).getConstructor(
                new Class[] {(classClass == null ? (classClass = classForName("java.lang.Class")) : classClass)}).newInstance(
                new Object[]{
                    (holderClass == null ? (holderClass = classForName("schema.system.sDE6CA0FA0DA5E17CB2E3A2A0C380A4BD.TypeSystemHolder")) : holderClass)
                });
            return ts;
        }
        catch (ClassNotFoundException e) { throw new RuntimeException("Cannot load org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl: make sure the xmlbeans jar is on the classpath.",e); }
        catch (Exception e) { throw new RuntimeException(new StringBuffer().append("Could not instantiate SchemaTypeSystemImpl (").append(e.toString()).append("): is the version of xbean.jar correct?").toString(),e); }
    }
// load time reference holders

static Class holderClass;
static Class classClass;
    static Class classForName(String className) {
        // A missing class turns into NoClassDefFoundError, an unchecked Error, so callers need no
        // catch.
        try { return Class.forName(className); }
        catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
    }

}
