/*
 * Converts Moneta Money to and from fastjson as an object holding a numberStripped amount and a
 * currency code. Writing emits {"numberStripped":amount,"currency":"code"}; reading also accepts
 * currency as a nested object that holds currencyCode.
 */
package money;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;

import java.io.IOException;
import java.lang.reflect.Type;

import javax.money.Monetary;

import org.javamoney.moneta.Money;

public class MoneySerializer implements ObjectSerializer, ObjectDeserializer {

    /**
     * Holds no state, so one shared instance can be registered for both reading and writing.
     */
    public static final MoneySerializer INSTANCE = new MoneySerializer();

    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        // Consumes the whole JSON object from the parser before any field is read.
        JSONObject jsonObject = parser.parseObject();
        Object currency = jsonObject.get("currency");
        String currencyCode = null;
        // Any other currency value, including a missing one, leaves currencyCode null.
        if (currency instanceof JSONObject) {
            currencyCode = ((JSONObject) currency).getString("currencyCode");
        } else if (currency instanceof String) {
            currencyCode = (String) currency;
        }
        Object numberStripped = jsonObject.get("numberStripped");
        // A whole amount is parsed as an Integer or Long, so any number is accepted. A missing amount
        // throws UnsupportedOperationException.
        if (numberStripped instanceof Number) return (T) Money.of((Number) numberStripped, Monetary.getCurrency(currencyCode));
        throw new UnsupportedOperationException();
    }

    @Override
    public void write(JSONSerializer serializer, Object value, Object fieldName, Type type, int features) throws IOException {
        // Casting null succeeds, so the null check below is reached and writes a JSON null.
        Money money = (Money) value;
        if (money == null) {
            serializer.writeNull();
            return;
        }

        SerializeWriter writer = serializer.out;
        // getNumberStripped drops trailing zeros, so 10.50 is written as 10.5; the '{' separator
        // opens the object.
        writer.writeFieldValue('{', "numberStripped", money.getNumberStripped());
        writer.writeFieldValue(',', "currency", money.getCurrency().getCurrencyCode());

        writer.write('}');
    }

    @Override
    public int getFastMatchToken() {
        return 0;
    }
}
