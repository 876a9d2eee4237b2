package money;

import com.alibaba.fastjson.JSONObject;

import deserializer.CallAdapter;

import parser.JsonParser;

import serializer.Converter2;
import serializer.JsonSerializer;
import serializer.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;

import javax.money.Monetary;

import org.javamoney.moneta.Money;

public class MoneySerializer implements Converter2, CallAdapter {

    public static final MoneySerializer INSTANCE = new MoneySerializer();

    @Override
    public <T> T deserialize(JsonParser parser, Type type, Object fieldName) {
        JSONObject jsonObject = parser.parseObject();
        // The currency is accepted either as a nested object with a currencyCode or as a bare
        // string code. The bare string is the form that serialize writes, so the two round-trip.
        Object currency = jsonObject.get("currency");
        String currencyCode = null;
        if (currency instanceof JSONObject) {
            currencyCode = ((JSONObject) currency).getString("currencyCode");
        } else if (currency instanceof String) {
            currencyCode = (String) currency;
        }
        Object numberStripped = jsonObject.get("numberStripped");
        // Only a BigDecimal amount is accepted. A missing amount or any other number type throws
        // UnsupportedOperationException.
        if (numberStripped instanceof BigDecimal) return (T) Money.of((BigDecimal) numberStripped, Monetary.getCurrency(currencyCode));
        throw new UnsupportedOperationException();
    }

    @Override
    public void serialize(JsonSerializer serializer, Object value, Object fieldName, Type type, int features) throws IOException {
        Money money = (Money) value;
        if (money == null) {
            serializer.writeNull();
            return;
        }

        JsonWriter writer = serializer.out;
        // Writes {"numberStripped":<decimal>,"currency":"<code>"}; the leading '{' and ',' are
        // field prefixes, so the closing brace has to be written by hand below.
        writer.writeDecimalField('{', "numberStripped", money.getNumberStripped());
        writer.writeStringField(',', "currency", money.getCurrency().getCurrencyCode());

        writer.write('}');
    }

    @Override
    public int getFeatures() {
        return 0;
    }
}
