package types

import com.google.gson.reflect.TypeToken

/** Gson's TypeToken under the name the app uses: a subclass keeps its generic type at runtime. */
abstract class TypeReference<T> : TypeToken<T>()
