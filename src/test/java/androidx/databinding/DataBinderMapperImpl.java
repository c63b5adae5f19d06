package androidx.databinding;

/**
 * Test support while the app's own mapper (src/main, with com.brilabex.samples) is left out of the build:
 * DataBindingUtil loads this class by name. It adds each module's mapper that is already built. Deleted when the
 * samples app is in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
	DataBinderMapperImpl() {
		for (String mapper : new String[]{"com.brilabex.maps.uikit.views.DataBinderMapperImpl",
				"com.brilabex.maps.module.browsemap.DataBinderMapperImpl",
				"com.brilabex.maps.module.search.DataBinderMapperImpl",
				"com.brilabex.maps.module.navigation.DataBinderMapperImpl"}) {
			try {
				addMapper((DataBinderMapper) Class.forName(mapper).getDeclaredConstructor().newInstance());
			} catch (ReflectiveOperationException | LinkageError notBuiltYet) {
				// that module is still out of the build
			}
		}
	}
}
