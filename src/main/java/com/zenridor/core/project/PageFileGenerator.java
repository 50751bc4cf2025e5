/*
 * Renders FreeMarker templates from the module's installed template folder into UTF-8 output
 * files. Each public method picks the page or navigator template and a model; generateFile then
 * loads the template into the shared template field, and saveToFile processes it into the output
 * path. Those public methods are synchronized so that one call cannot swap the template between
 * another call's loading and processing steps. Errors are printed and never thrown, so callers get
 * no signal of failure.
 */
package com.zenridor.core.project;

import freemarker.template.Configuration;
import freemarker.template.DefaultObjectWrapper;
import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import org.openide.modules.InstalledFileLocator;
import org.openide.util.Exceptions;

/**
 * This class is used to generate the page file of the runtime component.
 */
public class PageFileGenerator {

    private Template template;
    private Configuration cfg;
    /**
     * Locates the installed template directory of the com.zenridor.editor module; the constructor
     * makes it the FreeMarker loading root.
     */
    private final File ROOT_PATH = InstalledFileLocator.getDefault().locate("template", "com.zenridor.editor", false);
    private final String PAGE_TEMPLATE_NAME = "runtimeTemplate.html";
    private final String NAV_TEMPLATE_NAME = "navigatorTemplate.html";
    private final String ENCODING = "UTF-8";

    /**
     * volatile so that the double-checked lazy creation in getIncetence publishes a fully built
     * instance.
     */
    private static volatile PageFileGenerator generator = null;

    /**
     * According to the width/height of the main panel, generate the runtime page file.
     * @param outputFilePath
     * @param pageWidth
     * @param pageHeight
     */
    public synchronized void generatPageHtmlByInit(String outputFilePath, int pageWidth, int pageHeight) {
        generateFile(PAGE_TEMPLATE_NAME, outputFilePath, createParameterMap(pageWidth, pageHeight));
    }

    /**
     * Generate the runtime page file from the given html content.
     * @param outputFilePath
     * @param htmlContent
     */
    public synchronized void generatPageHtmlBySave(String outputFilePath, String htmlContent) {
        generateFile(PAGE_TEMPLATE_NAME, outputFilePath, createParameterMap(htmlContent));
    }

    /**
     * Generate the navigator html runtime page.
     * @param outputFilePath
     * @param htmlContent
     */
    public synchronized void generatNavHtml(String outputFilePath, String htmlContent) {
        generateFile(NAV_TEMPLATE_NAME, outputFilePath, createParameterMap(htmlContent));
    }

    /**
     * Returns null if construction failed; because the field stays null, the next call tries
     * again.
     */
    public static PageFileGenerator getIncetence() {
        if (null == generator) {
            synchronized (PageFileGenerator.class) {
                if (null == generator) {
                    try {
                        generator = new PageFileGenerator();
                    } catch (IOException ex) {
                        Exceptions.printStackTrace(ex);
                    } catch (TemplateException ex) {
                        Exceptions.printStackTrace(ex);
                    }
                }
            }
        }
        return generator;
    }

    /**
     * Throws IOException when ROOT_PATH cannot serve as a template directory, and getIncetence
     * catches it.
     */
    private PageFileGenerator() throws IOException, TemplateException {
        cfg = new Configuration();
        cfg.setDirectoryForTemplateLoading(ROOT_PATH);
        cfg.setObjectWrapper(new DefaultObjectWrapper());
    }

    /**
     * The template read as UTF-8 is kept in the field because saveToFile reads it from there.
     */
    private void generateFile(String templateName, String outputFilePath, Map parameterMap) {
        try {
            template = cfg.getTemplate(templateName, ENCODING);
            template.setEncoding(ENCODING);
            saveToFile(outputFilePath, parameterMap);
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    private void saveToFile(String outputFilePath, Map parameterMap) {
        Writer out = null;
        try {
            // Opening the stream creates or truncates the file first, so a template error during
            // processing leaves an empty or partial output file.
            out = new OutputStreamWriter(new FileOutputStream(outputFilePath), ENCODING);
            template.process(parameterMap, out);
            out.flush();
        } catch (UnsupportedEncodingException ex) {
            Exceptions.printStackTrace(ex);
        } catch (FileNotFoundException ex) {
            Exceptions.printStackTrace(ex);
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
        } catch (TemplateException ex) {
            Exceptions.printStackTrace(ex);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ex) {
                    Exceptions.printStackTrace(ex);
                }
            }
        }
    }

    /**
     * Model for the saved page and the navigator templates: the HTML string stored under mainDiv.
     */
    private Map createParameterMap(String htmlContent) {
        Map parametersMap = new HashMap();
        parametersMap.put("mainDiv", htmlContent);

        return parametersMap;
    }

    /**
     * Width and height are autoboxed to Integer and exposed to the template as width and height.
     */
    private Map createParameterMap(int mainStyleWidth, int mainStyleHeight) {
        Map parametersMap = new HashMap();
        parametersMap.put("width", mainStyleWidth);
        parametersMap.put("height", mainStyleHeight);

        return parametersMap;
    }
}
