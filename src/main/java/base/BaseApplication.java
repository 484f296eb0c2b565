package base;

/**
 * The application class that the project's Application extends.
 */
public class BaseApplication extends android.app.Application {
}
