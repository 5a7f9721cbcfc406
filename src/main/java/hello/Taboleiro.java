package hello;

class Taboleiro {
    //Each taboleiro has its own evaluation and pieces value
    public int humano;
    public int ordenador;
    public int valoracion;
    
    //The twelve cells of the board
    private int[] taboleiro = new int[12];
    
    //methods get and set accesors
    public void ponCasela(int casela, int valor) {
   	taboleiro[casela] = valor;
    }
    public int leeCasela(int casela) {
    	return taboleiro[casela];
    }

}
