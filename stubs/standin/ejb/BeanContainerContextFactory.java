/*
 * STAND-IN for the EJB container and its JNDI naming service (an EJB 2 container is a host that
 * is not rebuilt here). The initial context it gives answers the name the engine looks up,
 * "DAOJNDI", with a DAOHome whose create() gives a DAO that runs the project's own DAOBean in the
 * same process, the way the deployment would route the remote call. Selected through the
 * java.naming.factory.initial setting (jndi.properties, or the server's system property).
 */
package standin.ejb;

import com.galrafen.iie.ejb.dao.DAO;
import com.galrafen.iie.ejb.dao.DAOBean;
import com.galrafen.iie.ejb.dao.DAOHome;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

public class BeanContainerContextFactory implements InitialContextFactory {

    public Context getInitialContext(Hashtable environment) {
        return (Context) proxy(Context.class, new InvocationHandler() {
            public Object invoke(Object self, Method method, Object[] args) throws Exception {
                if (method.getName().equals("lookup")) {
                    if ("DAOJNDI".equals(String.valueOf(args[0]))) {
                        return daoHome();
                    }
                    throw new NameNotFoundException(String.valueOf(args[0]));
                }
                if (method.getName().equals("close")) {
                    return null;
                }
                throw new OperationNotSupportedException(method.getName());
            }
        });
    }

    private static DAOHome daoHome() {
        return (DAOHome) proxy(DAOHome.class, new InvocationHandler() {
            public Object invoke(Object self, Method method, Object[] args) throws Exception {
                if (!method.getName().equals("create")) {
                    throw new UnsupportedOperationException(method.getName());
                }
                final DAOBean bean = new DAOBean();
                bean.setSessionContext(null);
                bean.ejbCreate();
                return proxy(DAO.class, new InvocationHandler() {
                    public Object invoke(Object self, Method method, Object[] args) throws Exception {
                        if (!method.getName().equals("executeQuery")) {
                            throw new UnsupportedOperationException(method.getName());
                        }
                        try {
                            return DAOBean.class.getMethod("executeQuery", method.getParameterTypes())
                                    .invoke(bean, args);
                        } catch (InvocationTargetException e) {
                            throw (Exception) e.getCause();
                        }
                    }
                });
            }
        });
    }

    private static Object proxy(Class type, InvocationHandler handler) {
        return Proxy.newProxyInstance(BeanContainerContextFactory.class.getClassLoader(), new Class[] {type},
                handler);
    }
}
