package app.core;

public interface BaseInterceptor {
}
