package com.brilabex.sdk.map.data;

/**
 * {@link DynamicDataContainer} whose value is obtained with a parameter fixed at construction.
 *
 * @param <R> type of the parameter
 * @param <I> type of the source
 * @param <S> type of the value
 */
public abstract class ParametrizedDynamicDataContainer<R, I, S> extends DynamicDataContainer<I, S> {

    private final R mParameter;

    public ParametrizedDynamicDataContainer(R parameter) {
        mParameter = parameter;
    }

    R getParameter() {
        return mParameter;
    }

    protected abstract S obtainData(I data, R parameter);

    @Override
    protected final S obtainData(I data) {
        return obtainData(data, mParameter);
    }
}
