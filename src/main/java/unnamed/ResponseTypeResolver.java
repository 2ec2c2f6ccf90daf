package unnamed;

import com.telravik.tool.network.core.ParameterizedTypeImpl;
import com.telravik.tool.network.core.ResponseBean;
import com.telravik.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class ResponseTypeResolver implements Requester {

    public <T> ParameterizedType getResponseType(IResponse<T> response) {
        Class<?> clazz = response.getClass();
        Type[] params = clazz.getGenericInterfaces();
        boolean conversion = params.length > 0 && params[0] instanceof ParameterizedType;
        if (conversion) {
            ArrayList<Param> name = new ArrayList<>();
            name.add(new Param(0, 0));
            name.add(new Param(1, 0));

            Class type = null;
            boolean hasInterfaces = clazz != null && (params = clazz.getGenericInterfaces()) != null && params.length > 0;

            if (hasInterfaces && !name.isEmpty()) {
                params = clazz.getGenericInterfaces();
                if (params.length > 0) {
                    if (name.isEmpty()) {
                        throw new IllegalArgumentException(StringDecoder.decode(""));
                    }

                    Param r = name.get(0);
                    int m = name.size();

                    for(int i = 0; i < m; ++i) {
                        if (i != name.get(i).index) {
                            throw new IllegalArgumentException(StringDecoder.decode(""));
                        }
                    }

                    type = CommonUtils.resolveTypeArgument(params[0], 0, m, false, name);
                }
            }

            ParameterizedTypeImpl type1 = new ParameterizedTypeImpl(List.class, new Class[]{type});
            return new ParameterizedTypeImpl(ResponseBean.class, new Type[]{type1});
        } else {
            return new ParameterizedTypeImpl(ResponseBean.class, new Type[]{Object.class});
        }
    }

    public <T> ParameterizedType getSimpleResponseType(IResponse<T> response) {
        Class<?> clazz = response.getClass();
        Type[] params = clazz.getGenericInterfaces();
        boolean conversion = params.length > 0 && params[0] instanceof ParameterizedType;
        return !conversion ? new ParameterizedTypeImpl(ResponseBean.class, new Type[]{Object.class}) : new ParameterizedTypeImpl(ResponseBean.class, new Type[]{(Class)((ParameterizedType)params[0]).getActualTypeArguments()[0]});
    }
}
