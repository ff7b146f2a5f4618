/*
 * Holds the XMLBeans schema type system for this generated schema package and creates it once
 * during class initialisation. loadTypeSystem finds SchemaTypeSystemImpl through this class's own
 * loader and calls its constructor that takes a Class, passing this holder class. The static block
 * then resolves the result.
 */
package schema.system.s222A4CC864DD3FFDB7CCEB0FEFCA8101;

import org.apache.xmlbeans.SchemaTypeSystem;

public final class TypeSystemHolder {
    public static final SchemaTypeSystem typeSystem =
            loadTypeSystem();
    
    
    /**
     * Caches filled lazily by loadTypeSystem, so each class name is looked up at most once.
     */
    static Class typeSystemHolderClass;
    static Class classClass;
    
    private TypeSystemHolder() {
    }
    
    private static final SchemaTypeSystem loadTypeSystem() {
        try {
            Class clazz =
                    Class.forName("org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl",
                    true,
                    (typeSystemHolderClass == null ? (typeSystemHolderClass = classForName("schema.system.s222A4CC864DD3FFDB7CCEB0FEFCA8101.TypeSystemHolder")) : typeSystemHolderClass).getClassLoader());
            
            return
                    (SchemaTypeSystem)
                    clazz.getConstructor(
                    classClass == null ? (classClass = classForName("java.lang.Class")) : classClass).
                    newInstance(
                    new Object[]{typeSystemHolderClass == null ? (typeSystemHolderClass = classForName("schema.system.s222A4CC864DD3FFDB7CCEB0FEFCA8101.TypeSystemHolder")) : typeSystemHolderClass});
        }
        catch (ClassNotFoundException e) {
            // Thrown during static initialisation, this surfaces to the first user of the class as
            // an ExceptionInInitializerError.
            throw new RuntimeException("Cannot load org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl: make sure the xmlbeans jar is on the classpath.", e);
        }
        catch (Exception e) {
            throw new RuntimeException("Could not instantiate SchemaTypeSystemImpl (" + e.toString() + "): is the version of xbean.jar correct?", e);
        }
    }
    
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    static {
        // Static initialisers run in textual order, so typeSystem is already assigned when it is
        // resolved here.
        typeSystem.resolve();
    }
}
