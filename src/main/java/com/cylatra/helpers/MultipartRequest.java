/*
 * Builds a multipart/form-data body for a Volley request and hands back the raw response. getBody
 * writes one text part per getParams() entry, then one file part per getDataParts() entry, then
 * the closing delimiter; subclasses supply the parts by overriding those two methods. Every
 * delimiter uses the single boundary string that getBodyContentType also announces.
 * parseNetworkResponse leaves the NetworkResponse unparsed, and deliverResponse passes it to the
 * listener given to the constructor.
 */
package com.cylatra.helpers;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * A Volley request whose body is multipart/form-data: one text part for each entry of getParams()
 * and one file part for each entry of getDataParts(). The raw network response is delivered.
 */
public class MultipartRequest extends Request<NetworkResponse> {

    /**
     * CRLF ends every delimiter and header line, and the blank line that separates a part's
     * headers from its content.
     */
    private static final String LINE_END = "\r\n";
    private static final String TWO_HYPHENS = "--";

    /**
     * Fixed once per instance from the creation time in milliseconds, so the Content-Type header
     * and each part delimiter carry the same value.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> listener;

    public MultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener,
                            Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /** The file parts by form field name; none by default. */
    protected Map<String, DataPart> getDataParts() throws AuthFailureError {
        // With null, getBody writes only the text parts and the closing delimiter.
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // Part order is every text part in the params map's iteration order, then every file part,
        // then "--boundary--". With no params and no data parts, the body holds only that closing
        // line.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    writeText(bos, entry.getKey(), entry.getValue());
                }
            }
            Map<String, DataPart> data = getDataParts();
            if (data != null) {
                for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                    writeData(bos, entry.getKey(), entry.getValue());
                }
            }
            write(bos, TWO_HYPHENS + boundary + TWO_HYPHENS + LINE_END);
            return bos.toByteArray();
        } catch (IOException e) {
            // The stack trace is printed and getBody then returns null instead of a partial body.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The response is passed on unchanged; its cache headers are parsed so Volley's cache can
        // use them.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }

    private void writeText(ByteArrayOutputStream out, String name, String value) throws IOException {
        write(out, TWO_HYPHENS + boundary + LINE_END);
        // Name and value are inserted as given; the part's text is then encoded by write with the
        // params encoding.
        write(out, "Content-Disposition: form-data; name=\"" + name + "\"" + LINE_END);
        write(out, "Content-Type: text/plain; charset=" + getParamsEncoding() + LINE_END);
        write(out, LINE_END);
        write(out, value + LINE_END);
    }

    private void writeData(ByteArrayOutputStream out, String name, DataPart part) throws IOException {
        write(out, TWO_HYPHENS + boundary + LINE_END);
        write(out, "Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + part.getFileName() + "\"" + LINE_END);
        write(out, "Content-Type: " + part.getType() + LINE_END);
        write(out, LINE_END);
        // The content bytes go out directly, not through write, so binary data is not run through
        // a charset. The CRLF after them ends the part before the next delimiter.
        out.write(part.getContent());
        write(out, LINE_END);
    }

    private void write(ByteArrayOutputStream out, String text) throws IOException {
        // Encodes with Volley's params encoding, the same charset the text-part headers declare;
        // an unknown charset raises an IOException that getBody catches.
        out.write(text.getBytes(getParamsEncoding()));
    }

    /** One file part: its file name, bytes and MIME type. */
    public static class DataPart {
        private final String fileName;
        private final byte[] content;
        private final String type;

        public DataPart(String fileName, byte[] content, String type) {
            this.fileName = fileName;
            this.content = content;
            this.type = type;
        }

        public String getFileName() {
            return fileName;
        }

        public byte[] getContent() {
            return content;
        }

        public String getType() {
            return type;
        }
    }
}
